/*
 * Dialog that edits a TimePreference. onCreateDialog finds the preference inside its target
 * fragment by the key held in its arguments, then opens a TimePickerDialog at the preference's
 * current hours and minutes. onTimeSet writes the picked time back. The preference field links the
 * two calls, so onCreateDialog must run first.
 */
package com.ixbevia.technology.ttssettings;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;

import com.ixbevia.technology.annoucer.TimePreference;
import com.ixbevia.technology.model.ConfigKeys;

/**
 * Picks the time of the TimePreference whose key the arguments hold
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    private TimePreference preference;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs both arguments and a PreferenceFragmentCompat target fragment; requireArguments
        // throws when no arguments were set. The clock style follows the device's 24-hour setting.
        String key = requireArguments().getString(ConfigKeys.decode(""));
        preference = ((PreferenceFragmentCompat) getTargetFragment()).findPreference(key);
        return new TimePickerDialog(requireContext(), this, preference.hours, preference.minutes,
                DateFormat.is24HourFormat(requireContext()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        preference.setTime(hourOfDay, minute);
    }
}
