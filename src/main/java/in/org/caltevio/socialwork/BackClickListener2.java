package in.org.caltevio.socialwork;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final PioneersActivity activity;

    BackClickListener2(PioneersActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
