/*
 * Click handler that delegates to the fragment's resetPreferences and returns false, so the
 * preference's default click handling still runs afterwards.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

class ResetPreferencesListener implements Preference.OnPreferenceClickListener {
    final TtsSettingsFragment fragment;

    ResetPreferencesListener(TtsSettingsFragment ttsSettingsFragment) {
        this.fragment = ttsSettingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        this.fragment.resetPreferences();
        return false;
    }
}
