/*
 * Speaks the current time when it receives a broadcast. onReceive builds the text in the stored
 * language, for example 15:05 gives "3", the hours word, "5", the minutes word and the PM word. It
 * then starts a speech engine, and onInit speaks the text once the engine is ready. The text field
 * must be set before the engine is created, because onInit reads it.
 */
package com.ixbevia.technology.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.ixbevia.technology.annoucer.AppLocaleLanguage;
import com.ixbevia.technology.preferences.LocalizedStrings;
import com.ixbevia.technology.util.LocaleHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * Fired by the time-announce alarm: speaks the current time in the chosen language
 */
public class AppClockReciever extends BroadcastReceiver implements TextToSpeech.OnInitListener {
	private TextToSpeech speech;
	private String text;

	@Override
	public void onReceive(Context context, Intent intent) {
		Context appContext = context.getApplicationContext();
		String language = AppLocaleLanguage.getLanguage(appContext);
		Locale locale = new Locale(language);
		LocalizedStrings.getInstance();
		Calendar now = Calendar.getInstance();
		// Calendar.HOUR runs from 0 to 11, so noon and midnight give 0 and are spoken as 12.
		int hour = now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR);
		int minute = now.get(Calendar.MINUTE);
		// The singular word is used only for exactly 1; a minute of 0 uses the plural.
		int hourId = hour == 1 ? LocalizedStrings.hourResId(language) : LocalizedStrings.hoursResId(language);
		int minuteId = minute == 1 ? LocalizedStrings.minuteResId(language) : LocalizedStrings.minsResId(language);
		int amPmId = now.get(Calendar.AM_PM) == Calendar.AM
				? LocalizedStrings.amHoursResId(language) : LocalizedStrings.pmHoursResId(language);
		text = hour + " " + LocaleHelper.getLocalizedString(appContext, hourId, locale) + " "
				+ minute + " " + LocaleHelper.getLocalizedString(appContext, minuteId, locale) + " "
				+ LocaleHelper.getLocalizedString(appContext, amPmId, locale);
		// The application context outlives this receive call, which returns before the engine has
		// started.
		speech = new TextToSpeech(appContext, this);
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// QUEUE_ADD adds the time after any speech already queued instead of cutting it off.
			speech.speak(text, TextToSpeech.QUEUE_ADD, null, "time");
		}
	}
}
