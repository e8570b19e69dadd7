/*
 * When run, restyles one view with a scheme background, black text and an 18sp text size.
 */
package in.org.caltevio.socialwork;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class TextStyleRunnable implements Runnable
{
	final View view;
	final CustomViewFactory host;
	TextStyleRunnable(CustomViewFactory host,View view)
	{
		this.host = host;
		this.view = view;
	}
	@Override
	public void run()
	{
		// The view must be a TextView, because the next two lines cast it.
		view.setBackgroundResource(R.color.color_scheme_1_4);
	    ((TextView) view).setTextColor(Color.BLACK);
	    ((TextView) view).setTextSize(18.0F);	
	}
}
// End TextStyleRunnable
