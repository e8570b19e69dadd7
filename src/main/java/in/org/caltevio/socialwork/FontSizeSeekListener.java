/*
 * Turns seek bar moves into the explanation font size. The label ends with progress plus one. The
 * applied size is ten more than progress; it goes to AppConstants, to a private shared-preferences
 * entry as a string, and to MainActivity.set_ExplanationFonts.
 */
package in.org.caltevio.socialwork;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;
    final TextView sizeLabel;

    FontSizeSeekListener(MainActivity activity,TextView sizeLabel){
        this.activity = activity;
        this.sizeLabel = sizeLabel;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int fontSize = progress + 1;
        sizeLabel.setText(com.google.android.gms.plus.R.D("") + fontSize);
        // Example: progress 5 shows 6 on the label and sets size 15.
        fontSize = fontSize + 9;
        AppConstants.EXPLANATION_FONT_SIZE = fontSize;
        activity.getSharedPreferences(net.sqlcipher.R.D(""), Context.MODE_PRIVATE).edit().putString(com.google.android.gms.plus.R.D(""), fontSize + "").apply();
        activity.set_ExplanationFonts(fontSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
}
