/*
 * Static helpers and shared state used across the app. It holds the theme style that every screen
 * applies in onCreate and the list of language codes. It refreshes the home screen widgets, parses
 * "HH:mm" text, loads app icons with a fallback, and checks notification access.
 */
package com.ixbevia.technology.preferences;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ixbevia.technology.R;
import com.ixbevia.technology.annoucer.AnnouncerApp;
import com.ixbevia.technology.widget.AppWidgetProvider;

public class IconLoader {
	/**
	 * The default until AnnouncerApp replaces it at startup with the stored theme.
	 */
	public static int themeResId = R.style.AppTheme;
	/**
	 * The order matters: index 0 is the default language, and row, dialog and name positions all
	 * use these indices.
	 */
	public static final String[] languageCodes = {"en", "de", "es", "fr", "it"};

	// A settings screen was left: the widget shows the current settings
	public static void onSettingsClosed() {
		// Uses the application instance, so it works after the calling activity has finished,
		// provided AnnouncerApp has been created.
		refresh(AnnouncerApp.getInstance());
	}

	public static void refresh(Context context) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int[] ids = manager.getAppWidgetIds(new ComponentName(context, AppWidgetProvider.class));
		// Calls onUpdate directly on a new provider instance with every placed widget id, without
		// sending a broadcast.
		new AppWidgetProvider().onUpdate(context, manager, ids);
	}

	public static int parseHour(String time) {
		return parseField(time, 0);
	}

	public static int parseMinute(String time) {
		return parseField(time, 1);
	}

	public static int parseMinutes(String minutes) {
		return parseField(minutes, 0);
	}

	// Field index of "HH:mm"; 0 where the text holds no number there
	private static int parseField(String text, int index) {
		try {
			// For example, "07:45" gives 7 for field 0 and 45 for field 1; "45" asked for field 1,
			// null, or "ab:cd" all throw here and give 0.
			return Integer.parseInt(text.split(":")[index].trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static Drawable loadIcon(String packageName, Context context) {
		try {
			return context.getPackageManager().getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			// A package that is not installed gets the system default app icon.
			return ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
		}
	}

	// App notifications are announced only with notification access
	public static boolean isAnnouncerActive(Context context) {
		return isAccessGranted(context);
	}

	public static boolean isAccessGranted(Context context) {
		// True only when this package is among the enabled notification listener packages.
		return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
	}
}
