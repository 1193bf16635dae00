package com.ixbevia.technology.annoucer;

import android.app.Application;
import android.util.Log;

import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.preferences.IconLoader;

/**
 * The application. logEvent is the analytics stand-in: it only writes the event to the log.
 */
public class AnnouncerApp extends Application {
	private static AnnouncerApp instance;

	public static AnnouncerApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Every screen shows the stored theme
		String theme = AppPreferences.getInstance(this).getString(AppThemes.THEME_KEY, "0");
		IconLoader.themeResId = AppThemes.THEME_STYLES[Integer.parseInt(theme)];
	}

	public void logEvent(String category, String action, String label) {
		Log.i("AnnouncerApp", category + " / " + action + " / " + label);
	}
}
