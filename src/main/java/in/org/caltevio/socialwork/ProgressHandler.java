/*
 * Drives the splash screen's progress display from the activity's letter counter. On each message
 * it shows the percentage done and appends the matching capital letter to the running text. Once
 * the counter reaches 26 it starts the main activity and finishes the splash screen.
 */
package in.org.caltevio.socialwork;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final SplashActivity activity;
    ProgressHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // percentage of the 26 letters loaded so far
        double status = (activity.counter * 3.846653846) ;
        // The cast truncates: a counter of 13 gives 50.0065, shown as 50, and 26 gives 100.0130,
        // shown as 100.
        String finalMsg = String.valueOf((int) status);
        // Adding the counter to 64 maps 1 to 'A' and 26 to 'Z'.
        activity.pendingMessage += com.google.android.gms.wearable.R.D("") + Character.toString((char) (64 + activity.counter));
        activity.titleText.setText(apmgr.decodeString("") + finalMsg + com.google.android.gms.wearable.R.D(""));
        activity.alphaText.setText(activity.pendingMessage);

        if (activity.counter == 26) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        activity.progressBar.incrementProgressBy(1);
    }
}
