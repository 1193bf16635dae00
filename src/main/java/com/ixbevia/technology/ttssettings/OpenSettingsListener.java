/*
 * Click handler that casts the main settings fragment's host activity to AppSettings and calls
 * openSettings. The cast throws ClassCastException under any other host, and returning false
 * leaves default click handling in place.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

import com.ixbevia.technology.annoucer.AppSettings;

class OpenSettingsListener implements Preference.OnPreferenceClickListener {
    final MainTtsSettingsFragment fragment;

    OpenSettingsListener(MainTtsSettingsFragment mainTtsSettingsFragment) {
        this.fragment = mainTtsSettingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        ((AppSettings) this.fragment.getActivity()).openSettings();
        return false;
    }
}
