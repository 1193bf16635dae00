/*
 * Click handler that calls IconLoader.refresh with its DataTtsSettingsFragment's context on each
 * click and returns true, marking the click handled.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

import com.ixbevia.technology.preferences.IconLoader;

class SwitchClickListener implements Preference.OnPreferenceClickListener {
    final DataTtsSettingsFragment fragment;

    SwitchClickListener(DataTtsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        IconLoader.refresh(this.fragment.context);
        return true;
    }
}
