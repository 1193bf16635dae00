/*
 * Click handler that removes four keys from the default SharedPreferences of the main settings
 * fragment's context, then calls the fragment's applyPreferences with true so the screen is
 * refilled.
 */
package com.ixbevia.technology.ttssettings;

import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.ixbevia.technology.model.ConfigKeys;
import com.ixbevia.technology.util.ContactNameLookup;

class ResetSettingsListener implements Preference.OnPreferenceClickListener {
    final MainTtsSettingsFragment fragment;

    ResetSettingsListener(MainTtsSettingsFragment mainTtsSettingsFragment) {
        this.fragment = mainTtsSettingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        // Needs the fragment's context to be set already, since default SharedPreferences are
        // resolved from it.
        SharedPreferences applicationPrefs = PreferenceManager.getDefaultSharedPreferences(this.fragment.context);
        SharedPreferences.Editor editor = applicationPrefs.edit();
        editor.remove(ContactNameLookup.decrypt(""));
        editor.remove(ConfigKeys.decode(""));
        editor.remove(ContactNameLookup.decrypt(""));
        editor.remove(ConfigKeys.decode(""));
        // commit finishes the write before returning, so the removals are done before
        // applyPreferences runs.
        editor.commit();
        this.fragment.applyPreferences(true);
        return false;
    }
}
