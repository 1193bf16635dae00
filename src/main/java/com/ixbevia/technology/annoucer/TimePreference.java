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
	public int hours;
	public int minutes;

	public TimePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.hours = 0;
		this.minutes = 0;
		key = LocaleHelper.decrypt("");
		setPositiveButtonText((CharSequence) LocalizedStrings.xorDecode(""));
		setNegativeButtonText((CharSequence) LocaleHelper.decrypt(""));
	}

	public static Date parseDate(String s) {
		try {
			return new SimpleDateFormat(LocalizedStrings.xorDecode(""), Locale.US).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray array, int index) {
		return array.getString(index);
	}

	public void refreshSummary() {
		setSummary((CharSequence) formatDate(new StringBuilder().insert(0, (String.valueOf(hours))).append(
				LocalizedStrings.xorDecode("")).append((String.valueOf(minutes))).toString()));
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		String time;
		if (!restoreValue) {
			time = defaultValue.toString();
		} else if (null == defaultValue) {
			time = getPersistedString(LocaleHelper.decrypt(""));
		} else {
			time = getPersistedString(LocalizedStrings.xorDecode(""));
		}
		setTime(IconLoader.parseHour(time), IconLoader.parseMinute(time));
		refreshSummary();
	}

	public void setValue(String time) {
		persistString(time);
		refreshSummary();
	}

	public static String formatDate(String date) {
		Date newDate = parseDate(date);
		if (newDate == null) {
			return date;
		}

		SimpleDateFormat newDateFormatter = new SimpleDateFormat(LocaleHelper.decrypt(""), Locale.US);

		return newDateFormatter.format(newDate);
	}

	public static String formatTime(int hours, int minutes) {
		String zero = LocalizedStrings.xorDecode("");
		String zeroDoubleDigits = LocaleHelper.decrypt("");

		String hour = hours < 10 ? zero + hours : "" + hours;
		String min = minutes < 10 ? zeroDoubleDigits + minutes : "" + minutes;
		String time = hour + LocalizedStrings.xorDecode("") + min;

		return time;
	}

	public void setTime(int hours, int minutes) {
		this.hours = hours;
		this.minutes = minutes;

		String time = formatTime(this.hours, this.minutes);

		persistString(time);
		notifyDependencyChange(shouldDisableDependents());
		notifyChanged();
	}
}
