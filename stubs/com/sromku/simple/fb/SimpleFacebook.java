// Stand-in for the Simple Facebook library: a plain stand-in of a signed-out service. Nothing signs in
// here, so every publish is answered with the signed-out failure.
package com.sromku.simple.fb;

import android.app.Activity;

import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnPublishListener;

public class SimpleFacebook {
    public static SimpleFacebook getInstance(Activity activity) {
        return new SimpleFacebook();
    }

    public void publish(Feed feed, OnPublishListener listener) {
        listener.onFail("You are not logged in");
    }
}
