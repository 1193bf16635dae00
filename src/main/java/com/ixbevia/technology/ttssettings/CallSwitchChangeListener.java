/*
 * Change handler that calls IconLoader.refresh with its CallTtsSettingsFragment's context on every
 * change; returning true lets the library store the new value.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;

import com.ixbevia.technology.preferences.IconLoader;

class CallSwitchChangeListener implements Preference.OnPreferenceChangeListener {
    final CallTtsSettingsFragment fragment;

    CallSwitchChangeListener(CallTtsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object toSet) {
        IconLoader.refresh(this.fragment.context);
        return true;
    }
}
