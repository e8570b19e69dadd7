/*
 * Opens the contact-us screen. The intent is built with the main activity's static context but
 * started from the about activity.
 */
package in.org.caltevio.socialwork;

import android.content.Intent;
import android.view.View;

class ContactUsClickListener implements View.OnClickListener {
    final AboutActivity activity;
    ContactUsClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MainActivity.context, ContactUsActivity.class);
        activity.startActivity(intent);
    }
}
