package in.org.caltevio.socialwork;

class LoadDataRunnable implements Runnable {
    final String text;
    final MainActivity activity;

    LoadDataRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        new FileDownloadTask(activity).execute(text);
    }
}
