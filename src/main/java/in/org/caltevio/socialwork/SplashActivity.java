/*
 * Shows a full-screen splash with a progress bar while a GlossaryLoader thread runs, reporting
 * through a ProgressHandler built from this activity. onCreate calls DirHelper.copyDatabase and
 * finds the views. onStart comes after it, resets the bar and starts the loader once.
 */
package in.org.caltevio.socialwork;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Calendar;

public class SplashActivity extends Activity {

    TextView info, titleText;
    TextView status;
    Calendar startDate = null;
    Calendar endDate = null;
    ProgressBar progressBar;
    TextView alphaText;
    int counter = 0;
    public final String path = "";
    public final String Name = "";
    String pendingMessage = "";
    /**
     * Set when the loader starts, so later onStart calls, such as on returning to the activity, do
     * not start a second thread.
     */
    boolean started = false;


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {

        super.onStart();
        if (started) {
            return;
        }
        // The bar runs from 0 to 26 steps; onCreate must already have set progressBar.
        progressBar.setProgress(0);
        progressBar.setMax(26);
        Thread thread = new Thread(new GlossaryLoader(this));
        started = true;

        thread.start();

    }

    Handler handler = new ProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        pendingMessage = "";
        // A failed copy is only logged, and the splash carries on.
        try {

            DirHelper.copyDatabase(this.getBaseContext(), "", "");

        } catch (Exception ex) {
            Log.e(net.sqlcipher.R.D(""), apmgr.decodeString(""));
        }

        progressBar = (ProgressBar) findViewById(R.id.ProgressBar01);
        titleText = (TextView) findViewById(R.id.txt);
        alphaText = (TextView) findViewById(R.id.tvAlpha);

    }

    /**
     * Returns the package's versionName, or an empty string if the package lookup fails.
     */
    private String getVersionName() {
        String resultVersionName = "";
        try {
            PackageManager pkgMgr = this.getPackageManager();
            PackageInfo packageInfo_ = pkgMgr.getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            resultVersionName = packageInfo_.versionName;
        } catch (PackageManager.NameNotFoundException nnfex) {
            Log.e(this.getClass().getSimpleName(), apmgr.decodeString(""), nnfex);

        }
        return resultVersionName;
    }

}
