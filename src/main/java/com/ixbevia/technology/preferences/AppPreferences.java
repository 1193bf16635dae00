/*
 * Keeps one lazily created wrapper around the app's default SharedPreferences and gives string and
 * boolean reads and writes by key. The key names and default strings are public statics computed
 * once, when the class loads, by decrypt helpers in two utility classes; callers pass those keys
 * to the getters and setters. Reads fall back to a default when the store is missing, and every
 * write is committed synchronously.
 */
package com.ixbevia.technology.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.ixbevia.technology.util.AnnouncerSettings;
import com.ixbevia.technology.util.ContactNameLookup;

public class AppPreferences
{
	
	/**
	 * Built on the first getInstance call and reused after that; the Context passed to any later
	 * call is ignored.
	 */
	private static AppPreferences instance;

	private SharedPreferences preferences;
	/**
	 * Replaced on every write, so it only ever holds the editor of the most recent setter call.
	 */
	private SharedPreferences.Editor editor;

	public static final String prefKeyQ = AnnouncerSettings.decrypt("");
	public static final String prefKeyP = ContactNameLookup.decrypt("");
	public static final String prefKeyE = AnnouncerSettings.decrypt("");
	public static final String prefKeyJ = ContactNameLookup.decrypt("");
	public static final String prefKeyM = AnnouncerSettings.decrypt("");
	public static final String prefKeyY = ContactNameLookup.decrypt("");
	public static final String prefKeyU = ContactNameLookup.decrypt("");
	public static final String prefKeyC = AnnouncerSettings.decrypt("");
	public static final String prefKeyUpperA = ContactNameLookup.decrypt("");
	public static final String prefKeyX = AnnouncerSettings.decrypt("");
	public static final String prefKeyR = ContactNameLookup.decrypt("");
	public static final String prefKeyW = AnnouncerSettings.decrypt("");
	public static final String prefKeyS = ContactNameLookup.decrypt("");
	public static final String prefKeyI = AnnouncerSettings.decrypt("");
	public static final String prefKeyH = ContactNameLookup.decrypt("");
	public static final String prefKeyN = AnnouncerSettings.decrypt("");
	public static final String prefKeyL = ContactNameLookup.decrypt("");
	public static final String prefKeyG = AnnouncerSettings.decrypt("");
	public static final String prefKeyO = ContactNameLookup.decrypt("");
	public static final String prefKeyV = AnnouncerSettings.decrypt("");
	public static final String prefKeyZ = AnnouncerSettings.decrypt("");
	public static final String prefKeyT = ContactNameLookup.decrypt("");

	/**
	 * Unlike the key constants these are not final, so any caller can reassign them at runtime.
	 */
	public static String defaultF = ContactNameLookup.decrypt("");
	public static String defaultA = AnnouncerSettings.decrypt("");
	public static String defaultK = ContactNameLookup.decrypt("");
	public static String defaultD = AnnouncerSettings.decrypt("");

	private AppPreferences(Context context)
	{
		// The default preferences file is shared with any other code that asks PreferenceManager
		// for the same store.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static AppPreferences getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new AppPreferences(context);
		}

		return instance;
	}

	public void setString(String key, String value)
	{
		// commit writes to disk before returning and reports success as a boolean, which is
		// discarded here.
		editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public String getString(String key, String defaultValue)
	{
		// The caller's default is returned both when the store is missing and when the key is
		// absent; SharedPreferences throws ClassCastException if the key holds a non-string value.
		String returnValue = defaultValue;
		if (preferences != null)
		{
			returnValue = preferences.getString(key, defaultValue);
		}

		return returnValue;
	}

	public String getStringOrDefault(String key)
	{
		String returnValue;
		if (preferences != null)
		{
			// The fallback comes from one decrypt helper when the store exists and from the other
			// helper when it does not.
			returnValue = preferences.getString(key, ContactNameLookup.decrypt(""));
		}
		else
		{
			returnValue = AnnouncerSettings.decrypt("");
		}

		return returnValue;
	}

	/**
	 * Returns a boxed Boolean, and a missing key or store gives false.
	 */
	public Boolean getBoolean(String key)
	{
		Boolean returnValue = false;
		if (preferences != null)
		{
			returnValue = preferences.getBoolean(key, false);
		}

		return returnValue;
	}

	public void setBoolean(String key, boolean value)
	{
		editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public Boolean getBooleanOrDefault(String key, boolean value)
	{
		Boolean returnValue = value;
		if (preferences != null)
		{
			returnValue = preferences.getBoolean(key, value);
		}

		return returnValue;
	}

	/**
	 * The value must be non-null, because it is auto-unboxed for putBoolean and a null throws
	 * NullPointerException before anything is written.
	 */
	public void setBooleanObject(String key, Boolean value)
	{
		editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
