/*
 * Settings screen with one list preference, two switches and a nested screen. onCreate inflates
 * the XML, and onStart caches the context, AppPreferences, the list and the screen and attaches
 * listeners. onResume then calls refreshValues to copy stored values into the list summary and
 * both switches. Because onStart runs before onResume, enginePref is set by the time refreshValues
 * uses it. Time preferences open a dedicated picker dialog through onDisplayPreferenceDialog.
 */
package com.ixbevia.technology.ttssettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.ixbevia.technology.R;
import com.ixbevia.technology.annoucer.TimePreference;
import com.ixbevia.technology.model.ConfigKeys;
import com.ixbevia.technology.model.PriorityItem;
import com.ixbevia.technology.preferences.AppPreferences;

public class DataTtsSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    private ListPreference enginePref;

    public static final String DATA_KEY = PriorityItem.decode("");
    Context context;
    protected SharedPreferences.Editor editor;
    private AppPreferences prefs;
    /**
     * Initial value only; refreshValues overwrites it whenever prefs exists, possibly with null.
     */
    private String savedValue = ConfigKeys.decode("");
    private PreferenceScreen screen;

    /**
     * With prefs null, both switches end up unchecked and savedValue keeps its earlier value. A
     * null savedValue shows a default entry and writes a default value into the list.
     */
    final void refreshValues() {
        boolean readCaller = false;
        boolean ttsInCall = false;
        if (this.prefs != null) {
            // getString with a null default returns null when nothing is stored, which leads to
            // the default branch below.
            this.savedValue = this.prefs.getString(PriorityItem.decode(""), null);
            readCaller = this.prefs.getBoolean(ConfigKeys.decode(""));
            ttsInCall = this.prefs.getBoolean(PriorityItem.decode(""));
        }
        if (this.savedValue != null) {
            updateSummary(this.enginePref, this.savedValue);
        } else {
            updateSummary(this.enginePref, ConfigKeys.decode(""));
            this.enginePref.setValue(PriorityItem.decode(""));
        }
        ((SwitchPreferenceCompat) findPreference(ConfigKeys.decode(""))).setChecked(readCaller);
        ((SwitchPreferenceCompat) findPreference(PriorityItem.decode(""))).setChecked(ttsInCall);
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object newSetting) {
        // Only enginePref registers this change listener, and returning true lets the library
        // store the value.
        updateSummary(pref, newSetting.toString());
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.datattspreferences);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onStart has cached the preferences and context that
        // refreshValues reads.
        refreshValues();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Context and AppPreferences are fetched once and kept; getActivity must be non-null here.
        if (this.context == null) {
            this.context = getActivity().getApplicationContext();
            this.prefs = AppPreferences.getInstance(this.context);
        }
        this.screen = findPreference(ConfigKeys.decode(""));
        this.enginePref = findPreference(PriorityItem.decode(""));
        this.enginePref.setOnPreferenceChangeListener(this);
        // This switch gets a click listener rather than a change listener, so its toggles never
        // reach onPreferenceChange.
        findPreference(ConfigKeys.decode("")).setOnPreferenceClickListener(new SwitchClickListener(this));
        this.screen.setOnPreferenceClickListener(new ScreenClickListener(this));
    }

    private void updateSummary(Preference pref, String valueStr) {
        ListPreference listPref;
        int idx;
        // The cast runs only after the identity check, so a non-list preference never reaches it.
        // An unknown value gives index -1 and leaves the summary as it was.
        if (pref == this.enginePref && (idx = (listPref = (ListPreference) pref).findIndexOfValue(valueStr)) >= 0) {
            this.enginePref.setSummary(listPref.getEntries()[idx]);
        }
    }

    // Time preferences open a picker dialog; any other preference uses the default dialog
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        TimePickerDialogFragment fragment = null;
        if (preference instanceof TimePreference) {
            fragment = new TimePickerDialogFragment();
            // The preference's key is handed to the dialog in an arguments Bundle sized for one
            // entry.
            Bundle args = new Bundle(1);
            args.putString(ConfigKeys.decode(""), preference.getKey());
            fragment.setArguments(args);
        }
        if (fragment != null) {
            // Links the dialog back to this fragment with request code 0; the return keeps the
            // default dialog from also opening.
            fragment.setTargetFragment(this, 0);
            fragment.show(getFragmentManager(), PriorityItem.decode(""));
            return;
        }
        super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
    }
}
