/*
 * Refreshes icons through IconLoader with the main settings fragment's context whenever the switch
 * is toggled. It then mirrors the new state onto the switch and logs one event through
 * AnnouncerApp, whose three arguments are built differently for the on and off branches.
 */
package com.ixbevia.technology.ttssettings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.ixbevia.technology.annoucer.AnnouncerApp;
import com.ixbevia.technology.model.ConfigValues;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.util.AnnouncerSettings;

class AnnouncerToggleListener implements Preference.OnPreferenceChangeListener {
    final MainTtsSettingsFragment fragment;

    AnnouncerToggleListener(MainTtsSettingsFragment mainTtsSettingsFragment) {
        this.fragment = mainTtsSettingsFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object toSet) {
        // The cast assumes the preference stores a Boolean; any other value type throws
        // ClassCastException here.
        boolean enabled = (Boolean) toSet;
        SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) pref;
        IconLoader.refresh(this.fragment.context);
        switchPref.setChecked(enabled);
        if (enabled) {
            AnnouncerApp.getInstance().logEvent(ConfigValues.decode(""), AnnouncerSettings.decrypt(""), ConfigValues.decode(""));
            // Returning true in both branches lets the preference library store the new state.
            return true;
        }
        AnnouncerApp.getInstance().logEvent(AnnouncerSettings.decrypt(""), ConfigValues.decode(""), AnnouncerSettings.decrypt(""));
        return true;
    }
}
