/*
 * Click handler that makes its CallTtsSettingsFragment reset its preferences; returning true tells
 * the preference library the click was handled.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

class CallScreenClickListener implements Preference.OnPreferenceClickListener {
    final CallTtsSettingsFragment fragment;

    CallScreenClickListener(CallTtsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        this.fragment.resetPreferences();
        return true;
    }
}
