/*
 * Click handler that makes its view act like the Back key for ContactUsActivity.
 */
package in.org.caltevio.socialwork;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    BackClickListener(ContactUsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
