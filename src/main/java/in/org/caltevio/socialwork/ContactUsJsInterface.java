/*
 * Exposes a close method to script in the contact-us web page; calling it writes a debug log line
 * and finishes the hosting activity.
 */
package in.org.caltevio.socialwork;

import android.util.Log;
import android.webkit.JavascriptInterface;

class ContactUsJsInterface {
    final ContactUsActivity activity;
    ContactUsJsInterface(ContactUsActivity activity) {
        this.activity = activity;
    }

    /**
     * The annotation is what lets page script call this method.
     */
    @JavascriptInterface
    public void close() throws Exception
    {
        Log.d(BuildConfig.decodeString(""), BuildConfig.decodeString(""));
        activity.finish();
    }
}
