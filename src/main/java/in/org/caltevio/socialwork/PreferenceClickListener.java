/*
 * Preference click listener that only returns true, which tells the preference framework the click
 * has been handled.
 */
package in.org.caltevio.socialwork;

import android.preference.Preference;

class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    final SwgPreferencesActivity.MyPreferenceFragment fragment;
    PreferenceClickListener(SwgPreferencesActivity.MyPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        return true;
    }
}
