/*
 * Click handler that starts the AppTtsSettingsTest activity, using the settings fragment's
 * activity as the launching context. Returning false marks the click as unhandled, so the
 * preference library's default click handling still runs.
 */
package com.ixbevia.technology.ttssettings;

import android.content.Intent;

import androidx.preference.Preference;

import com.ixbevia.technology.annoucer.AppTtsSettingsTest;

class OpenTtsTestListener implements Preference.OnPreferenceClickListener {
    final TtsSettingsFragment fragment;

    OpenTtsTestListener(TtsSettingsFragment ttsSettingsFragment) {
        this.fragment = ttsSettingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AppTtsSettingsTest.class));
        return false;
    }
}
