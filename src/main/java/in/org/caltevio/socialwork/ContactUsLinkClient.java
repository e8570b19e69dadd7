/*
 * Keeps link navigation inside the contact page's WebView: each clicked URL loads into the same
 * view, and returning true marks it handled.
 */
package in.org.caltevio.socialwork;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ContactUsLinkClient extends WebViewClient {
    final ContactUsActivity activity;

    ContactUsLinkClient(ContactUsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
