/*
 * Click handler that starts the AppLocaleLanguage activity from the settings fragment's activity.
 * Returning false marks the click as unhandled, so the preference library still runs its default
 * click handling.
 */
package com.ixbevia.technology.ttssettings;

import android.content.Intent;

import androidx.preference.Preference;

import com.ixbevia.technology.annoucer.AppLocaleLanguage;

class OpenLanguageSetupListener implements Preference.OnPreferenceClickListener {
    final TtsSettingsFragment fragment;

    OpenLanguageSetupListener(TtsSettingsFragment ttsSettingsFragment) {
        this.fragment = ttsSettingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AppLocaleLanguage.class));
        return false;
    }
}
