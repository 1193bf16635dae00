/*
 * Change handler that makes its SmsTtsSettingsFragment reset its preferences; returning true
 * accepts the new value, so it is stored as usual.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

class ScreenChangeListener implements Preference.OnPreferenceChangeListener {
    final SmsTtsSettingsFragment fragment;

    ScreenChangeListener(SmsTtsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object toSet) {
        this.fragment.resetPreferences();
        return true;
    }
}
