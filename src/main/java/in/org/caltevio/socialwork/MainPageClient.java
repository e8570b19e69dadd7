/*
 * Stores the main activity but overrides nothing, so the WebView gets default WebViewClient
 * behavior.
 */
package in.org.caltevio.socialwork;

import android.webkit.WebViewClient;

class MainPageClient extends WebViewClient {
    final MainActivity activity;

    MainPageClient(MainActivity activity){
        this.activity = activity;
    }
}
