/*
 * Shows the app's preference screen from XML and shows each stored value as its preference's
 * summary. While resumed it listens for changes. Changes to the four web-service keys are also
 * pushed into SDKSettings, and the application is told to reload its preferences.
 */
package com.vallelia.ajio.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.calvitro.mobile.SDKSettings;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;

import java.util.Map;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Does nothing for keys with no matching preference on this screen, and skips switches, which
     * show their state themselves.
     */
    private void updatePreferenceSummary(String key, String value) {
        Preference pref = (Preference) findPreference(key);
        if (pref != null && !(pref instanceof SwitchPreference)) {
            pref.setSummary(value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    /**
     * Registering here and unregistering in onPause limits change callbacks to when the screen is
     * visible. The loop then fills summaries for every stored non-null value.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        for (Map.Entry<String, ?> entry : getPreferenceManager().getSharedPreferences().getAll().entrySet()) {
            if (entry != null && entry.getValue() != null) {
                updatePreferenceSummary(entry.getKey(), entry.getValue().toString());
            }
        }
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {

        // A removed key reads as null and is ignored, leaving its summary unchanged.
        if (sharedPreferences.getAll().get(key) != null) {
            String preferenceValue = sharedPreferences.getAll().get(key).toString();

            // Only these four keys reach the SDK and trigger updatePreferences; all keys still get
            // their summary refreshed.
            if (key.equals("web_services_base_url_preference") ||
                    key.equals("web_services_specific_base_url") ||
                    key.equals("web_services_toggle_specific_base_url") ||
                    key.equals("web_services_catalog_url_suffix_preference")) {

                SDKSettings.setSettingValue(key, preferenceValue);

                //Apply the new Settings
                ((AJIOApplication) this.getActivity().getApplication()).updatePreferences();
            }

            updatePreferenceSummary(key, preferenceValue);
        }
    }
}
