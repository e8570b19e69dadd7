/*
 * A Runnable that, each time it runs, starts a new ExplanationImage01DownloadTask for the stored
 * activity on the stored URL.
 */
package in.org.caltevio.socialwork;

class ExplanationImage01DownloadRunnable implements Runnable {
    final MainActivity activity;
    final String url;

    ExplanationImage01DownloadRunnable(MainActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run(){
        new ExplanationImage01DownloadTask(activity).execute(url);
    }
}
