/*
 * Makes the main activity's search box show its text cursor again when clicked.
 */
package in.org.caltevio.socialwork;

import android.view.View;

class ShowCursorClickListener implements View.OnClickListener {
    final MainActivity activity;
    ShowCursorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchTextView.setCursorVisible(true);
    }
}
