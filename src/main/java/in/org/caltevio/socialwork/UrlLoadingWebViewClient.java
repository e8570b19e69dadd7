/*
 * Keeps link navigation inside the same WebView: each clicked URL is loaded there, and returning
 * true tells the WebView the load was handled.
 */
package in.org.caltevio.socialwork;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient
{
	final AboutActivity activity;
	UrlLoadingWebViewClient(AboutActivity aboutActivity)
	{
		this.activity = aboutActivity;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) 
       {
           view.loadUrl(url);
           return true;
        }
}
