/*
 * Shows the about page in the inherited web view, with its back and contact-us buttons wired to
 * their listeners. The HTML comes from the about table, and that table is filled from a string
 * resource the first time it is empty.
 */
package in.org.caltevio.socialwork;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

public class AboutActivity extends WebPageActivity {
    static final int ABOUT_CONTENT_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btnBack).setOnClickListener(new BackPressClickListener(this));
        View contactUs = findViewById(R.id.btnContactUs);
        contactUs.setVisibility(View.VISIBLE);
        contactUs.setOnClickListener(new ContactUsClickListener(this));

        // Only row 1 is used. When that row is missing, the resource text is saved under id 1, so
        // later launches read it from the database.
        AboutContent about = new AboutContent().getAboutContent(ABOUT_CONTENT_ID);
        if (about == null) {
            about = new AboutContent();
            about.Id_ = ABOUT_CONTENT_ID;
            about.Content_ = getString(R.string.about_content);
            about.add_About_Content(about);
        }
        // With this base URL, relative links and resources in the stored HTML resolve against the
        // site location.
        webView.loadDataWithBaseURL(AppConstants.URL_WEB_SWG_LOCATION_, about.Content_, "text/html", "UTF-8", null);
    }

    @Override
    WebViewClient pageClient(ProgressDialog progressDialog) {
        return new ProgressDismissWebViewClient(this, progressDialog);
    }

    @Override
    WebViewClient linkClient() {
        return new UrlLoadingWebViewClient(this);
    }
}
