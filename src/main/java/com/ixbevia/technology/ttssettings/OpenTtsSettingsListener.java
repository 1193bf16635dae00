/*
 * Click handler that casts the settings fragment's host activity to AppTtsSettings and calls
 * openTtsSettings. The cast throws ClassCastException under any other host, and returning false
 * leaves default click handling in place.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

import com.ixbevia.technology.annoucer.AppTtsSettings;

class OpenTtsSettingsListener implements Preference.OnPreferenceClickListener {
    final TtsSettingsFragment fragment;

    OpenTtsSettingsListener(TtsSettingsFragment ttsSettingsFragment) {
        this.fragment = ttsSettingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        ((AppTtsSettings) this.fragment.getActivity()).openTtsSettings();
        return false;
    }
}
