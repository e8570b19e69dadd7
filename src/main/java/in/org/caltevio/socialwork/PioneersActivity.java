/*
 * A WebPageActivity that loads AppConstants.URL_WEB_SWG_LOCATION_ and sends its back button to
 * normal back handling. It overrides the base class's two client factories, and the page client
 * receives the progress dialog.
 */
package in.org.caltevio.socialwork;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebViewClient;

public class PioneersActivity extends WebPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btnBack).setOnClickListener(new PioneersBackClickListener(this));
        webView.loadUrl(AppConstants.URL_WEB_SWG_LOCATION_);
    }

    @Override
    WebViewClient pageClient(ProgressDialog progressDialog) {
        return new PioneersPageClient(this, progressDialog);
    }

    @Override
    WebViewClient linkClient() {
        return new PioneersWebViewClient(this);
    }
}
