package in.org.caltevio.socialwork;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

class CustomViewFactory implements LayoutInflater.Factory {
    final MainActivity activity;

    CustomViewFactory(MainActivity activity_) {
        activity = activity_;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (name.equalsIgnoreCase(_Log.decodeString(""))) {
            try {
                View view = activity.getLayoutInflater().createView(name, null, attrs);
                new Handler().post(new TextStyleRunnable(this, view));

                return view;
            } catch (InflateException ie) {
                // Do nothing. We're just doing some work beforehand, and if we can't resolve the name, we
                // just defer to the standard mechanism.
            } catch (ClassNotFoundException e) {
                // Do nothing, as above.
            }
        }

        // Defer to the standard mechanism.
        return null;
    }


}
