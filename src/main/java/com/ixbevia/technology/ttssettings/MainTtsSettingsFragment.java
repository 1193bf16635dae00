/*
 * Settings screen built from the mainttspreferences XML. It gives the announcer switch, the
 * notification-access entry and the reset entry listeners that each receive this fragment. On
 * every resume it re-reads the stored announcer flag to set the switch and its status summary. The
 * keys used here must exist in that XML, or findPreference returns null and setup fails.
 */
package com.ixbevia.technology.ttssettings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.ixbevia.technology.R;
import com.ixbevia.technology.util.AnnouncerSettings;

/**
 * The settings screen: the announcer switch, notification access, reset and the announcer screens
 */
public class MainTtsSettingsFragment extends PreferenceFragmentCompat {
    static final String KEY_ANNOUNCER = "announcer_enabled";

    Context context;

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.mainttspreferences, rootKey);
        // Application context, so later reads in applyPreferences do not depend on the hosting
        // activity still being attached.
        context = requireContext().getApplicationContext();
        findPreference(KEY_ANNOUNCER).setOnPreferenceChangeListener(new AnnouncerToggleListener(this));
        findPreference("notification_access").setOnPreferenceClickListener(new OpenSettingsListener(this));
        findPreference("reset_settings").setOnPreferenceClickListener(new ResetSettingsListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so the switch matches changes made while this screen was in the
        // background.
        applyPreferences(false);
    }

    // Shows the stored values again
    void applyPreferences(boolean restoreDefaults) {
        // A missing key counts as on, so a fresh install shows the switch checked; the summary
        // text comes from AnnouncerSettings for that same flag.
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_ANNOUNCER, true);
        SwitchPreferenceCompat announcer = findPreference(KEY_ANNOUNCER);
        announcer.setChecked(enabled);
        announcer.setSummary(new AnnouncerSettings(context).getStatusText(enabled));
    }
}
