/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true marks the load as handled here.
 */
package in.org.caltevio.socialwork;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PioneersWebViewClient extends WebViewClient {
    final PioneersActivity activity;

    PioneersWebViewClient(PioneersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
