/*
 * Settings screen with one list preference, two switches and a nested screen. onCreate inflates
 * the XML, and onStart caches the context, AppPreferences, the list and the screen, shows any
 * stored list value as summary and attaches listeners. loadValues copies stored values into the
 * list and both switches. It runs only from resetPreferences, after three keys are cleared from
 * the default SharedPreferences. updateSummary turns a stored list value into its display entry.
 */
package com.ixbevia.technology.ttssettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.ixbevia.technology.R;
import com.ixbevia.technology.navigation.SettingsStore;
import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.preferences.LocalizedStrings;

public class SmsTtsSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    private ListPreference enginePref = null;

    public static final String SCREEN_KEY = SettingsStore.decode("");
    Context context;
    private AppPreferences prefs;
    /**
     * Set in onStart only when prefs exists; while null, onStart leaves the list summary
     * untouched.
     */
    private String savedValue;
    private PreferenceScreen screen = null;

    /**
     * An unknown value gives index -1 and leaves the summary unchanged; any list other than
     * enginePref is ignored.
     */
    private void updateSummary(ListPreference listPref, String valueStr) {
        int idx = listPref.findIndexOfValue(valueStr);
        CharSequence[] entries = listPref.getEntries();
        if (listPref == this.enginePref && idx >= 0) {
            this.enginePref.setSummary(entries[idx]);
        }
    }

    /**
     * With prefs null, both switches end unchecked and the list falls back to its default entry
     * and value.
     */
    private void loadValues() {
        String engineInfo = null;
        boolean ttsInCall = false;
        boolean readCaller = false;
        if (this.prefs != null) {
            engineInfo = this.prefs.getString(SettingsStore.decode(""), null);
            ttsInCall = this.prefs.getBoolean(LocalizedStrings.xorDecode(""));
            readCaller = this.prefs.getBoolean(SettingsStore.decode(""));
        }
        if (engineInfo != null) {
            updateSummary(this.enginePref, engineInfo);
        } else {
            updateSummary(this.enginePref, LocalizedStrings.xorDecode(""));
            this.enginePref.setValue(SettingsStore.decode(""));
        }
        // Both switches are looked up by key on each call; a key missing from the XML leads to
        // NullPointerException.
        SwitchPreferenceCompat appPref = findPreference(SettingsStore.decode(""));
        ((SwitchPreferenceCompat) findPreference(LocalizedStrings.xorDecode(""))).setChecked(readCaller);
        appPref.setChecked(ttsInCall);
    }

    /**
     * Three keys are removed in one commit, which writes before returning, and then the values are
     * reloaded into the screen.
     */
    protected void resetPreferences() {
        SharedPreferences applicationPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = applicationPrefs.edit();
        editor.remove(LocalizedStrings.xorDecode(""));
        editor.remove(SettingsStore.decode(""));
        editor.remove(LocalizedStrings.xorDecode(""));
        editor.commit();
        loadValues();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.smsttspreferences);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.context == null) {
            this.context = getActivity().getApplicationContext();
            this.prefs = AppPreferences.getInstance(this.context);
        }
        this.screen = findPreference(SettingsStore.decode(""));
        this.enginePref = findPreference(LocalizedStrings.xorDecode(""));
        this.enginePref.setOnPreferenceChangeListener(this);
        // prefs stays null only if AppPreferences.getInstance returned null; savedValue then keeps
        // whatever it held before.
        if (this.prefs != null) {
            this.savedValue = this.prefs.getString(SettingsStore.decode(""), null);
        }
        // Unlike loadValues, nothing is written into the list when no value is stored, so it keeps
        // its inflated state.
        if (this.savedValue != null) {
            updateSummary(this.enginePref, this.savedValue);
        }
        // The screen gets a change listener and a second preference gets EngineSwitchListener;
        // both receive this fragment so they can call back into it.
        this.screen.setOnPreferenceChangeListener(new ScreenChangeListener(this));
        findPreference(LocalizedStrings.xorDecode("")).setOnPreferenceChangeListener(new EngineSwitchListener(this));
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object newSetting) {
        // The cast holds because only enginePref registers this fragment as its change listener.
        updateSummary((ListPreference) pref, newSetting.toString());
        return true;
    }

    /**
     * Left empty because the preferences are inflated in onCreate.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
    }
}
