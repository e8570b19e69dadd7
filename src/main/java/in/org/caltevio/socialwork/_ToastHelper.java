/*
 * Shows short or long toasts. The overloads that take only a message use MainActivity.context,
 * which must be set first.
 */
package in.org.caltevio.socialwork;

import android.content.Context;
import android.widget.Toast;

public class _ToastHelper {

	public static void ShowShortText(Context ctx, String message)
	{
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
	}
	
	public static void ShowLongText(Context ctx, String message)
	{
		Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
	}
	
	public static void ShowLongText(String message)
	{
		ShowLongText(MainActivity.context, message);
	}
	
	public static void ShowShortText(String message)
	{
		ShowShortText(MainActivity.context, message);
	}
}
