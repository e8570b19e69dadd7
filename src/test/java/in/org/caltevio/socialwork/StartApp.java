/*
 * Starts SplashActivity, then runs up to 50 rounds that each sleep 100 ms and run the main looper,
 * so it waits about 5 s at most. It stops early as soon as the splash queues an activity start. It
 * prints the splash screen's views either way. If a start was queued, it builds that activity from
 * the same intent, runs the looper once more and prints that screen too. Printing walks the view
 * tree depth first.
 */
package in.org.caltevio.socialwork;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host: starts the launcher activity, lets its loader thread and
 * the main looper run, follows an activity that it starts and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        print(activity);
        if (next != null) {
            // The class comes from the intent's component name, so whichever Activity subclass the
            // splash starts can be built; a class that is not an Activity makes asSubclass throw.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(getMainLooper()).idle();
            print(started);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An indeterminate bar falls through to the checks below; being neither a TextView nor a
        // ViewGroup, it prints nothing.
        if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            ProgressBar bar = (ProgressBar) view;
            System.out.println("[progress " + bar.getProgress() + "/" + bar.getMax() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
