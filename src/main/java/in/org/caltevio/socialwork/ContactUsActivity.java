/*
 * Loads the site location page with JavaScript enabled. It exposes a ContactUsJsInterface to the
 * page's scripts under the name Android and uses the contact page's own page and link clients.
 */
package in.org.caltevio.socialwork;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebViewClient;

public class ContactUsActivity extends WebPageActivity {
    static final String JS_INTERFACE_NAME = "Android";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
        // JavaScript and the interface are set before loadUrl, so the first page load already sees
        // the Android object.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ContactUsJsInterface(this), JS_INTERFACE_NAME);
        webView.loadUrl(AppConstants.URL_WEB_SWG_LOCATION_);
    }

    @Override
    WebViewClient pageClient(ProgressDialog progressDialog) {
        return new ContactUsPageClient(this, progressDialog);
    }

    @Override
    WebViewClient linkClient() {
        return new ContactUsLinkClient(this);
    }
}
