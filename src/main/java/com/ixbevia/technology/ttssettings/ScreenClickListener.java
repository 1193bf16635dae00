/*
 * Click handler that asks its DataTtsSettingsFragment to refresh its values and reports the click
 * as handled by returning true.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

class ScreenClickListener implements Preference.OnPreferenceClickListener {
    final DataTtsSettingsFragment fragment;

    ScreenClickListener(DataTtsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        this.fragment.refreshValues();
        return true;
    }
}
