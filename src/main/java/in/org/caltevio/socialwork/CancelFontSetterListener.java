/*
 * Restores the font setter FAB icon through MainActivity's static showFontSetterFabIcon whenever
 * the dialog it listens to is cancelled.
 */
package in.org.caltevio.socialwork;

import android.content.DialogInterface;

class CancelFontSetterListener implements DialogInterface.OnCancelListener
{

	final MainActivity activity;
	CancelFontSetterListener(MainActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog)
	{
		MainActivity.showFontSetterFabIcon();		
	}
}
// End CancelFontSetterListener
