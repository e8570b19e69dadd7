package in.org.caltevio.socialwork;

// Starts the download of the third explanation image from the given URL.
class ExplanationImage03DownloadRunnable implements Runnable
{
	final MainActivity activity;
	final String url;
	ExplanationImage03DownloadRunnable(MainActivity activity, String url)
	{
		this.activity = activity;
		this.url =url;
	}
	
	@Override
	public void run() 
	{
		   new ExplanationImage03DownloadTask(activity).execute(url);
	}
}
// End ExplanationImage03DownloadRunnable
