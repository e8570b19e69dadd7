// Stand-in for the Simple Facebook library's publish listener (a social sign-in service that is not
// rebuilt here).
package com.sromku.simple.fb.listeners;

import android.util.Log;

public abstract class OnPublishListener {
    public void onComplete(String response) {
    }

    public void onFail(String reason) {
        Log.w("SimpleFacebook", reason);
    }
}
