/*
 * Click listener that makes the clicked view act like the back key on the about screen.
 */
package in.org.caltevio.socialwork;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final AboutActivity activity;
    BackPressClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
