/*
 * Preference screen built from the ringermode XML through setPreferencesFromResource, where
 * rootKey can select a nested screen. onViewCreated adds nothing beyond the base class, and
 * RINGER_MODE_KEY is a public constant computed once at class load.
 */
package com.ixbevia.technology.ttssettings;

import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;

import com.ixbevia.technology.R;
import com.ixbevia.technology.util.AppStatsCollector;

public class RingerModeSettingsFragment extends PreferenceFragmentCompat {
    public static final String RINGER_MODE_KEY = AppStatsCollector.decrypt("");

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.ringermode, rootKey);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
