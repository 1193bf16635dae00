/*
 * Settings screen for in-call speech options. onCreate inflates the XML, and onStart caches the
 * context, AppPreferences and three list preferences, makes itself their change listener and fills
 * summaries and switches through applyPreferences. updateSummary keeps each list's summary in step
 * by mapping a stored value to its display entry. resetPreferences clears stored keys from the
 * default SharedPreferences and reloads with restoreDefaults forced on. The context and prefs
 * fields are set only in onStart, so applyPreferences does nothing before the first start.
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
import com.ixbevia.technology.model.ConfigKeys;
import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.util.ContactNameLookup;

public class CallTtsSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    private ListPreference enginePref;
    private ListPreference pitchPref;
    private ListPreference ratePref;

    /**
     * Public constant computed once at class load from ContactNameLookup.decrypt; nothing in this
     * class reads it.
     */
    public static final String CALL_KEY = ContactNameLookup.decrypt("");
    Context context;
    private AppPreferences prefs;
    private PreferenceScreen screen;

    /**
     * Finds the value's position among the list's stored values and shows the entry at that
     * position as summary. For example, values {a, b} with entries {Low, High} and value b give
     * index 1 and summary High. An unknown value gives index -1 and leaves the summary unchanged,
     * and a list other than the three cached ones is ignored.
     */
    private void updateSummary(ListPreference listPref, String valueStr) {
        int idx = listPref.findIndexOfValue(valueStr);
        CharSequence[] entries = listPref.getEntries();
        if (listPref == this.enginePref) {
            if (idx >= 0) {
                this.enginePref.setSummary(entries[idx]);
            }
        } else if (listPref == this.pitchPref) {
            if (idx >= 0) {
                this.pitchPref.setSummary(entries[idx]);
            }
        } else if (listPref == this.ratePref && idx >= 0) {
            this.ratePref.setSummary(entries[idx]);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object newSetting) {
        // The cast holds because only the three list preferences register this listener in
        // onStart; toString yields the raw stored value.
        updateSummary((ListPreference) pref, newSetting.toString());
        return true;
    }

    /**
     * Removes five keys in one commit, which writes before returning, then reapplies with
     * restoreDefaults true so pitch and rate are refilled even when their flag is off.
     */
    protected void resetPreferences() {
        SharedPreferences applicationPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = applicationPrefs.edit();
        editor.remove(ContactNameLookup.decrypt(""));
        editor.remove(ConfigKeys.decode(""));
        editor.remove(ContactNameLookup.decrypt(""));
        editor.remove(ConfigKeys.decode(""));
        editor.remove(ContactNameLookup.decrypt(""));
        editor.commit();
        applyPreferences(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation happens here, which is why onCreatePreferences is left empty.
        addPreferencesFromResource(R.xml.callttspreferences);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Context and AppPreferences are fetched only on the first start and reused later;
        // getActivity must be non-null at this point.
        if (this.context == null) {
            this.context = getActivity().getApplicationContext();
            this.prefs = AppPreferences.getInstance(this.context);
        }
        // Lookups repeat on every start; a key missing from the XML yields null, and the listener
        // calls below then throw NullPointerException.
        SwitchPreferenceCompat appPref = findPreference(ConfigKeys.decode(""));
        this.pitchPref = findPreference(ContactNameLookup.decrypt(""));
        this.ratePref = findPreference(ConfigKeys.decode(""));
        this.enginePref = findPreference(ContactNameLookup.decrypt(""));
        this.screen = findPreference(ConfigKeys.decode(""));
        this.enginePref.setOnPreferenceChangeListener(this);
        this.pitchPref.setOnPreferenceChangeListener(this);
        this.ratePref.setOnPreferenceChangeListener(this);
        // Summaries are filled before the switch and screen listeners are attached, without
        // forcing the pitch and rate branch.
        applyPreferences(false);
        // Both helper listeners receive this fragment so they can call back into it.
        appPref.setOnPreferenceChangeListener(new CallSwitchChangeListener(this));
        this.screen.setOnPreferenceClickListener(new CallScreenClickListener(this));
    }

    // The pitch and rate lists are only updated when their flag is set or restoreDefaults is true
    private void applyPreferences(boolean restoreDefaults) {
        if (this.prefs != null) {
            // A null from getString means nothing is stored, which selects the default branch for
            // that list.
            String engineInfo = this.prefs.getString(ConfigKeys.decode(""), null);
            String rateInfo = this.prefs.getString(ContactNameLookup.decrypt(""), null);
            String pitchInfo = this.prefs.getString(ConfigKeys.decode(""), null);
            boolean ttsInCall = this.prefs.getBoolean(ContactNameLookup.decrypt(""));
            boolean readCaller = this.prefs.getBoolean(ConfigKeys.decode(""));
            if (engineInfo != null) {
                updateSummary(this.enginePref, engineInfo);
            } else {
                updateSummary(this.enginePref, ContactNameLookup.decrypt(""));
                // Writes a default value into the list so its selection matches the default
                // summary set just above.
                this.enginePref.setValue(ConfigKeys.decode(""));
            }
            ((SwitchPreferenceCompat) findPreference(ContactNameLookup.decrypt(""))).setChecked(readCaller);
            ((SwitchPreferenceCompat) findPreference(ConfigKeys.decode(""))).setChecked(ttsInCall);
            if (this.prefs.getBoolean(ContactNameLookup.decrypt("")) || restoreDefaults) {
                // The boolean flag is set to true before pitch and rate are filled, so it stays
                // true on every later call.
                this.prefs.setBoolean(ConfigKeys.decode(""), true);
                if (pitchInfo != null) {
                    updateSummary(this.pitchPref, pitchInfo);
                } else {
                    updateSummary(this.pitchPref, ContactNameLookup.decrypt(""));
                    this.pitchPref.setValue(ConfigKeys.decode(""));
                }
                if (rateInfo != null) {
                    updateSummary(this.ratePref, rateInfo);
                    // Returning once a stored rate is shown means the rate default below runs only
                    // when no rate is stored.
                    return;
                }
                updateSummary(this.ratePref, ContactNameLookup.decrypt(""));
                this.ratePref.setValue(ConfigKeys.decode(""));
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
    }
}
