/*
 * Text-to-speech settings screen built from the ttspreferences XML. The repeat-value entry opens a
 * single-choice dialog of VALUES, and the engine, test, language and reset entries each get a
 * listener that receives this fragment. The picked number is held in selectedValue until the OK
 * listener uses it. resetPreferences clears the stored value and the entry's summary.
 */
package com.ixbevia.technology.ttssettings;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.ixbevia.technology.R;
import com.ixbevia.technology.model.ConfigValues;
import com.ixbevia.technology.preferences.AppPreferences;

/**
 * The text-to-speech settings: the announcement value, the engine settings, a test, the language and reset
 */
public class TtsSettingsFragment extends PreferenceFragmentCompat {
    /**
     * Choices shown in the dialog. The picked string is parsed back to a number, so row 1 gives
     * selectedValue 2.
     */
    private static final String[] VALUES = {"1", "2", "3"};

    AppPreferences prefs;
    int selectedValue;
    Preference valuePreference;

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.ttspreferences, rootKey);
        prefs = AppPreferences.getInstance(requireContext());
        valuePreference = findPreference("repeat_value");
        valuePreference.setOnPreferenceClickListener(pref -> showValueDialog());
        findPreference("tts_engine").setOnPreferenceClickListener(new OpenTtsSettingsListener(this));
        findPreference("tts_test").setOnPreferenceClickListener(new OpenTtsTestListener(this));
        findPreference("tts_language").setOnPreferenceClickListener(new OpenLanguageSetupListener(this));
        findPreference("tts_reset").setOnPreferenceClickListener(new ResetPreferencesListener(this));
    }

    private boolean showValueDialog() {
        // -1 preselects no row. If OK is pressed without a pick, selectedValue keeps its last
        // value, which is 0 before any pick.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.repeat_value)
                .setSingleChoiceItems(VALUES, -1, (dialog, which) -> selectedValue = Integer.parseInt(VALUES[which]))
                .setPositiveButton(android.R.string.ok, new ConfirmResetListener(this))
                .setNegativeButton(android.R.string.cancel, new NoOpDialogListener(this))
                .show();
        return true;
    }

    // Removes the value that ConfirmResetListener stores
    void resetPreferences() {
        // commit writes synchronously, so the key is gone before the summary is cleared and the
        // method returns.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().remove(ConfigValues.decode("")).commit();
        valuePreference.setSummary(null);
    }
}
