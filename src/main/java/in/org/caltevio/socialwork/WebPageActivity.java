package in.org.caltevio.socialwork;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A screen that shows a page in a web view: its page client closes the progress dialog when the page has
 * loaded, then its link client keeps the links that are followed in the view.
 */
abstract class WebPageActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {
    WebView webView;
    ProgressDialog progressDialog;

    abstract WebViewClient pageClient(ProgressDialog progressDialog);

    abstract WebViewClient linkClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        webView = (WebView) findViewById(R.id.webView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setOnDismissListener(this);
        progressDialog.show();
        webView.setWebViewClient(pageClient(progressDialog));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        webView.setWebViewClient(linkClient());
    }
}
