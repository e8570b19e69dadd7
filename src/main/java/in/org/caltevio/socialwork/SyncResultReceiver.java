package in.org.caltevio.socialwork;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Hands what the sync service sends to the main screen.
 */
class SyncResultReceiver extends ResultReceiver {
    final MainActivity activity;

    SyncResultReceiver(MainActivity activity) {
        super(new Handler());
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        activity.onSyncResult(resultCode, resultData);
    }
}
