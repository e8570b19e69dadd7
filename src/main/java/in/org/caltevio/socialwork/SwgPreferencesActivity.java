/*
 * Shows the app's settings. The activity puts a preference fragment in its content area. The
 * fragment loads the preference XML, sets the version entry's summary to the build's version name
 * and attaches a click listener to that entry.
 */
package in.org.caltevio.socialwork;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;

public class SwgPreferencesActivity extends AppCompatActivity {
    static final String VERSION_KEY = "version";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills android.R.id.content with the fragment instead of inflating a layout of its own.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MyPreferenceFragment()).commit();
    }

    public static class MyPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            // The preference XML must hold an entry with this key, because the next lines use the
            // result without a null check.
            Preference version = findPreference(VERSION_KEY);
            version.setSummary(BuildConfig.VERSION_NAME);
            version.setOnPreferenceClickListener(new PreferenceClickListener(this));
        }
    }
}
