/*
 * Closes the loading progress dialog once the WebView finishes a page, and leaves it open until
 * then.
 */
package in.org.caltevio.socialwork;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgressDismissWebViewClient extends WebViewClient
{
	
	final ProgressDialog progressDialog;
	final AboutActivity activity;
  ProgressDismissWebViewClient(
  		AboutActivity activity,
      ProgressDialog progressDialog)
  {
      this.activity = activity;
  	this.progressDialog = progressDialog;
  }
  
   @Override
   public void onPageFinished(WebView view, String url)
      {          
         // Guarded because the dialog may be null, or already dismissed when later pages or
         // redirects finish.
         if ((progressDialog != null) && progressDialog.isShowing()) 
            {
         	   progressDialog.dismiss();
            }
      }
}
// End ProgressDismissWebViewClient
