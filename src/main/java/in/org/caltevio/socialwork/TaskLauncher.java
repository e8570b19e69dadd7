package in.org.caltevio.socialwork;

class TaskLauncher implements Runnable {
    final MainActivity activity;
    final String word;

    TaskLauncher(MainActivity activity, String word){
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void run(){
        new ExplanationImage01DownloadTask(activity).execute(word);
    }
}
