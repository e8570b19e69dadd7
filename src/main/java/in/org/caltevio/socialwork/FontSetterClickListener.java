/*
 * Click handler for the floating font button, which opens the font size dialog on the main
 * activity.
 */
package in.org.caltevio.socialwork;

import android.view.View;

class FontSetterClickListener implements View.OnClickListener {
    final MainActivity activity;

    FontSetterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFontSetter();
    }
}
