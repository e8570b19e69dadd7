/*
 * When run, stops the spinner on GlossaryListFragment's static swipeRefresh, which must already be
 * set.
 */
package in.org.caltevio.socialwork;

class SwipeRefreshStopRunnable implements Runnable
{
	 final GlossaryListFragment host;
	
	SwipeRefreshStopRunnable(GlossaryListFragment host)
	{
		this.host = host;
	}
	@Override
	public void run() {
	    GlossaryListFragment.swipeRefresh.setRefreshing(false);                    
		 }
}
