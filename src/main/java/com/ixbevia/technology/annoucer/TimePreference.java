/*
 * A DialogPreference that holds an hour and a minute. onSetInitialValue takes the default or
 * persisted string, parses it with IconLoader.parseHour and parseMinute, and passes the result to
 * setTime, which persists a padded string built by formatTime and notifies dependents and
 * listeners. refreshSummary joins the raw fields and runs them through formatDate for display.
 * parseDate and formatDate use fixed US-locale patterns, and formatDate returns its input
 * unchanged when parsing fails.
 */
package com.ixbevia.technology.annoucer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.preferences.LocalizedStrings;
import com.ixbevia.technology.util.LocaleHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimePreference extends DialogPreference {
	private final String key;
	/**
	 * Both fields stay 0 until setTime runs. Assigning them directly persists nothing.
	 */
	public int hours;
	public int minutes;

	public TimePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.hours = 0;
		this.minutes = 0;
		key = LocaleHelper.decrypt("");
		setPositiveButtonText(LocalizedStrings.xorDecode(""));
		setNegativeButtonText(LocaleHelper.decrypt(""));
	}

	/**
	 * Returns null instead of throwing when the text does not match the pattern.
	 */
	public static Date parseDate(String s) {
		try {
			return new SimpleDateFormat(LocalizedStrings.xorDecode(""), Locale.US).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray array, int index) {
		// The XML default is read as a string so it has the same form as the persisted value.
		return array.getString(index);
	}

	/**
	 * The numbers are joined without padding; for example, hours 7 and minutes 5 give "7", the
	 * separator, then "5". formatDate then parses that string back.
	 */
	public void refreshSummary() {
		setSummary(formatDate(new StringBuilder().insert(0, String.valueOf(hours)).append(
				LocalizedStrings.xorDecode("")).append(String.valueOf(minutes)).toString()));
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		String time;
		// When not restoring, the supplied default is used and must be non-null.
		if (!restoreValue) {
			time = defaultValue.toString();
		} else if (null == defaultValue) {
			time = getPersistedString(LocaleHelper.decrypt(""));
		} else {
			time = getPersistedString(LocalizedStrings.xorDecode(""));
		}
		// The parsed values go through setTime, so the stored string is rewritten in formatTime's
		// padded form.
		setTime(IconLoader.parseHour(time), IconLoader.parseMinute(time));
		refreshSummary();
	}

	/**
	 * hours and minutes are not changed here, so the summary still reflects the fields, not the
	 * string just stored.
	 */
	public void setValue(String time) {
		persistString(time);
		refreshSummary();
	}

	public static String formatDate(String date) {
		Date newDate = parseDate(date);
		if (newDate == null) {
			return date;
		}

		return new SimpleDateFormat(LocaleHelper.decrypt(""), Locale.US).format(newDate);
	}

	public static String formatTime(int hours, int minutes) {
		String zero = LocalizedStrings.xorDecode("");
		String zeroDoubleDigits = LocaleHelper.decrypt("");

		// Any value below 10, negatives included, gets the prefix string: 7 becomes the prefix
		// followed by "7", while 12 stays "12".
		String hour = hours < 10 ? zero + hours : "" + hours;
		String min = minutes < 10 ? zeroDoubleDigits + minutes : "" + minutes;
		return hour + LocalizedStrings.xorDecode("") + min;
	}

	public void setTime(int hours, int minutes) {
		this.hours = hours;
		this.minutes = minutes;

		persistString(formatTime(this.hours, this.minutes));
		// Dependent preferences learn whether they should be disabled before notifyChanged
		// refreshes this preference's view.
		notifyDependencyChange(shouldDisableDependents());
		notifyChanged();
	}
}
