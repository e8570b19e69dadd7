/*
 * Closes the loading ProgressDialog when the contact page WebView finishes a page load. The null
 * and isShowing checks allow an absent dialog, and they skip dismissal on later loads once the
 * dialog is closed.
 */
package in.org.caltevio.socialwork;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ContactUsPageClient extends WebViewClient {
    final ContactUsActivity activity;
    final ProgressDialog progressDialog;

    ContactUsPageClient(ContactUsActivity activity, ProgressDialog progressDialog){
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
