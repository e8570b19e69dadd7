package in.org.caltevio.socialwork;

class SyncDataRunnable implements Runnable {
    final String text;
    final MainActivity activity;

    SyncDataRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        new ExplanationImage02DownloadTask(activity).execute(text);
    }
}
