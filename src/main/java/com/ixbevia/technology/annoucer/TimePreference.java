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
		d((CharSequence) LocalizedStrings.xorDecode(""));
		c((CharSequence) LocaleHelper.decrypt(""));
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
		a((CharSequence) formatDate(new StringBuilder().insert(0, (String.valueOf(hours))).append(
				LocalizedStrings.xorDecode("")).append((String.valueOf(minutes))).toString()));
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		String tempTime;
		if (!restoreValue) {
			tempTime = defaultValue.toString();
		} else if (null == defaultValue) {
			tempTime = b(LocaleHelper.decrypt(""));
		} else {
			tempTime = b(LocalizedStrings.xorDecode(""));
		}
		setTime(IconLoader.parseHour(tempTime), IconLoader.parseMinute(tempTime));
		refreshSummary();
	}

	public void setValue(String tempTime) {
		c(tempTime);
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
		String zero_double_digits = LocaleHelper.decrypt("");

		String hour = hours < 10 ? zero + hours : "" + hours;
		String min = minutes < 10 ? zero_double_digits + minutes : "" + minutes;
		String time = hour + LocalizedStrings.xorDecode("") + min;

		return time;
	}

	public void setTime(int hours, int minutes) {
		this.hours = hours;
		this.minutes = minutes;

		String time = formatTime(this.hours, this.minutes);

		c(time);
		b(K());
		D();
	}
}
