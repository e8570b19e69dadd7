/*
 * Click handler for the pioneers page's back button, which acts exactly like the system back key.
 */
package in.org.caltevio.socialwork;

import android.view.View;

class PioneersBackClickListener implements View.OnClickListener {
    final PioneersActivity activity;

    PioneersBackClickListener(PioneersActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
