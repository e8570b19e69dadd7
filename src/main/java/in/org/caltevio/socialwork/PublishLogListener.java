/*
 * Publish callback that writes the returned response string to the info log once publishing
 * completes.
 */
package in.org.caltevio.socialwork;

import android.util.Log;

import com.sromku.simple.fb.listeners.OnPublishListener;

class PublishLogListener extends OnPublishListener {
    final MainActivity activity;

    PublishLogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        Log.i(com.google.android.gms.plus.R.D(""), net.sqlcipher.R.D("") + response);
    }
}
