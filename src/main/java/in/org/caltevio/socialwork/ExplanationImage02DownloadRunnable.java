/*
 * A Runnable that, each time it runs, starts a new ExplanationImage02DownloadTask for the stored
 * activity on the stored URL.
 */
package in.org.caltevio.socialwork;

class ExplanationImage02DownloadRunnable implements Runnable {
    final String url;
    final MainActivity activity;

    ExplanationImage02DownloadRunnable(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        new ExplanationImage02DownloadTask(activity).execute(url);
    }
}
