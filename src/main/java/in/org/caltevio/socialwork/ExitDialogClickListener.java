/*
 * On a dialog click, opens the info page URL built from the infoPage link and the activity's
 * suffix, then finishes the activity and ends the process.
 */
package in.org.caltevio.socialwork;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	final String title;
	final apmgr infoPage;
	ExitDialogClickListener(
	MainActivity activity,
	String title,
	apmgr infoPage)
	{
		this.activity = activity;
		this.title = title;
		this.infoPage = infoPage;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Only a lower-cased title equal to either decoded string acts on the click; any other
		// title makes the click do nothing.
		if (title.toLowerCase().equals(com.google.android.gms.wearable.R.D("")) 
				||
				title.toLowerCase().equals(_Log.decodeString("")))
		{
      	String suffix = activity.buildInfoPageSuffix();
         activity.openUrl(infoPage.Info_Page_Link_ + com.google.android.gms.wearable.R.D("") + suffix);
         activity.finish();
         System.exit(0);

		}
	}
}
