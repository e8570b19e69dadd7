package in.org.caltevio.socialwork;

class SwipeRefreshStopRunnable implements Runnable
{
	 final srftst host;
	
	SwipeRefreshStopRunnable(srftst host)
	{
		this.host = host;
	}
	@Override
	public void run() {
	    srftst.swipeRefresh.setRefreshing(false);                    
		 }
}
