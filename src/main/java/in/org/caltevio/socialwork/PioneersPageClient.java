/*
 * Dismisses the progress dialog passed in by PioneersActivity when its WebView finishes loading a
 * page. The dialog may be null, and the isShowing check skips dismissal on later loads once it has
 * closed.
 */
package in.org.caltevio.socialwork;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PioneersPageClient extends WebViewClient {
    final PioneersActivity activity;
    final ProgressDialog progressDialog;

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    PioneersPageClient(PioneersActivity activity, ProgressDialog progressDialog){
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
