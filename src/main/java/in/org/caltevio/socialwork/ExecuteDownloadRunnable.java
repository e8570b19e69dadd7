package in.org.caltevio.socialwork;

// Starts the download of the third explanation image from the given URL.
class ExecuteDownloadRunnable implements Runnable
{
	final MainActivity activity;
	final String url;
	ExecuteDownloadRunnable(MainActivity activity, String url)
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
// End ExecuteDownloadRunnable
