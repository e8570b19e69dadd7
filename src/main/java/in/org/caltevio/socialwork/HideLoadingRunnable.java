/*
 * Ends the main activity's loading state: it hides the loading view, clears isLoading and shows
 * the content view.
 */
package in.org.caltevio.socialwork;

import android.view.View;

class HideLoadingRunnable implements Runnable {

    final MainActivity activity;

    HideLoadingRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.INVISIBLE);
        activity.isLoading = false;
        activity.contentView.setVisibility(View.VISIBLE);
    }
}
