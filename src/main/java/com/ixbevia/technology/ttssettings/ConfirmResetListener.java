package com.ixbevia.technology.ttssettings;

import android.content.DialogInterface;

import com.ixbevia.technology.model.ConfigValues;

class ConfirmResetListener implements DialogInterface.OnClickListener {
    final TtsSettingsFragment fragment;

    ConfirmResetListener(TtsSettingsFragment ttsSettingsFragment) {
        this.fragment = ttsSettingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the selected value and shows it on the preference
        this.fragment.prefs.setString(ConfigValues.decode(""), this.fragment.selectedValue + "");
        this.fragment.valuePreference.setSummary(this.fragment.selectedValue + "");
    }
}
