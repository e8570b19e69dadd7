/*
 * Posted to the main thread, starts a background download of the fourth explanation image from the
 * address it was built with, for the activity it was built with.
 */
package in.org.caltevio.socialwork;

class ExplanationImage04DownloadRunnable implements Runnable {
    final String url;
    final MainActivity activity;

    ExplanationImage04DownloadRunnable(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        new ExplanationImage04DownloadTask(activity).execute(url);
    }
}
