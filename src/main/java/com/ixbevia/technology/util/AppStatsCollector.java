/*
 * Gathers three labelled statistics into a list of value-label entries: battery percentage, total
 * database rows, and rows matching a selection. getStats runs the three loaders in a fixed order
 * and appends to one list held by the instance, so repeated calls on the same object keep adding
 * entries. A database failure is swallowed and reported as a count of zero.
 */
package com.ixbevia.technology.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import com.ixbevia.technology.R;
import com.ixbevia.technology.database.AppDatabaseHelper;
import com.ixbevia.technology.model.ConfigKeys;
import com.ixbevia.technology.preferences.Prefs;

import java.util.ArrayList;
import java.util.List;

public class AppStatsCollector {
    private Context context;
    private List<ConfigKeys> stats = null;

    public AppStatsCollector(Context context) {
        this.context = context;
        stats = new ArrayList<>();
    }

    private void loadBatteryLevel() {
        // Registering a null receiver returns the current sticky broadcast without subscribing, so
        // no unregister call is needed.
        final Intent intent = context.registerReceiver(null, new IntentFilter(decrypt("")));

        // Calculate level as a percentage.
        int level = intent.getIntExtra(Prefs.unscramble(""), -1);
        int scale = intent.getIntExtra(decrypt(""), -1);
        // The level is divided by the scale as a float before scaling. For example, level 45 and
        // scale 50 give 0.9, then 90.0, then 90, where integer division would give 0.
        int percent = (int) (level / (float) scale * 100.0f);

        ConfigKeys battery = new ConfigKeys();
        battery.setValue(percent + Prefs.unscramble(""));
        battery.setLabel(context.getString(R.string.battery_percent));
        stats.add(battery);
    }

    private void countInstalledApps() {
        AppDatabaseHelper dbHelper = new AppDatabaseHelper(context);
        int counter = 0;
        try {
            //Get cursor containing all rows
            Cursor cursor = dbHelper.queryAll();
            int count = 0;
            // An empty cursor is skipped here and closed by the next check, so every non-null
            // cursor ends up closed.
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
                cursor.close();
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            counter = count;
        } catch (Exception e) {
        }
        // The helper is closed only while its database is open, which covers both the normal path
        // and the swallowed-exception path.
        if (dbHelper.isDatabaseOpen()) {
            dbHelper.close();
        }

        ConfigKeys installed = new ConfigKeys();
        installed.setValue(counter + "");
        installed.setLabel(context.getString(R.string.apps_installed));
        stats.add(installed);
    }

    /**
     * The call order fixes the entry order: battery, then installed, then enabled.
     */
    public List<ConfigKeys> getStats() {
        loadBatteryLevel();
        countInstalledApps();
        countEnabledApps();
        return stats;
    }

    /**
     * Follows the same steps as countInstalledApps, but counts only the rows the selection
     * matches.
     */
    private void countEnabledApps() {
        AppDatabaseHelper dbHelper = new AppDatabaseHelper(context);
        int counter = 0;
        try {
            //Get cursor containing the rows matching the selection
            Cursor cursor = dbHelper.queryCursor(decrypt(""), null);
            int count = 0;
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
                cursor.close();
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            counter = count;
        } catch (Exception e) {
        }
        if (dbHelper.isDatabaseOpen()) {
            dbHelper.close();
        }

        ConfigKeys active = new ConfigKeys();
        active.setValue(counter + "");
        active.setLabel(context.getString(R.string.apps_enabled));
        stats.add(active);
    }

    /**
     * Same alternating XOR walk as the other decrypt helpers, here with 55 on the last character
     * and every second one before it, and 105 on the rest.
     */
    public static String decrypt(String str) {
        char[] ret = new char[str.length()];
        for (int i = str.length() - 1; i >= 0; ) {
            ret[i] = (char) (str.charAt(i--) ^ 55);
            if (i < 0) {
                break;
            }
            ret[i] = (char) (str.charAt(i--) ^ 105);
        }
        return new String(ret);
    }
}
