/*
 * When run, sets the activity's resetPending flag back to false.
 */
package in.org.caltevio.socialwork;

class ResetFlagRunnable implements Runnable
{
	final MainActivity activity;
	ResetFlagRunnable(MainActivity activity)
	{
		
		this.activity = activity;
	}
	@Override
	public void run()
	{
	   activity.resetPending = false;
	}
}
// End ResetFlagRunnable
