/*
 * Shows the speech settings fragment above a list of every launcher app, each with a checkbox for
 * whether it is announced. loadApps reads each app's flag from AppDatabaseHelper and stores any
 * package not yet in the table as off, so the table ends up with a row for every listed app.
 * Tapping a row reaches onIndexChanged, which toggles that row's checkbox. openSettings explains
 * and then opens the system notification access screen, and going up refreshes the home screen
 * widgets before finishing.
 */
package com.ixbevia.technology.annoucer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;
import com.ixbevia.technology.adapter.AppListAdapter;
import com.ixbevia.technology.database.AppDatabaseHelper;
import com.ixbevia.technology.holder.AppViewHolder;
import com.ixbevia.technology.listener.IndexListener;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.preferences.SettingItem;
import com.ixbevia.technology.ttssettings.MainTtsSettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class AppSettings extends AppCompatActivity implements IndexListener {
	private RecyclerView appList;

	@Override
	protected void onCreate(Bundle bundle) {
		super.setTheme(IconLoader.themeResId);
		super.onCreate(bundle);
		setContentView(R.layout.settings_screen);
		setSupportActionBar(findViewById(R.id.toolbar_view));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The fragment is added only on a fresh start; after recreation the fragment manager
		// restores it, and adding it again would stack a second copy.
		if (bundle == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, new MainTtsSettingsFragment())
					.commit();
		}

		AppListAdapter adapter = new AppListAdapter();
		adapter.setClickListener(this);
		appList = findViewById(R.id.app_list);
		appList.setLayoutManager(new LinearLayoutManager(this));
		appList.setAdapter(adapter);
		// Runs on the main thread in onCreate, with one database query per launcher entry.
		adapter.setItems(loadApps());
	}

	// Every launchable app with its stored flag; an app not stored yet is stored as off
	private List<SettingItem> loadApps() {
		PackageManager packageManager = getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		List<SettingItem> apps = new ArrayList<>();
		AppDatabaseHelper dbHelper = new AppDatabaseHelper(this);
		// An app with several launcher activities is listed once per activity; the first pass
		// inserts its row, and later passes find it.
		for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
			String packageName = info.activityInfo.packageName;
			// The package name goes in as a selection argument, not into the SQL text.
			Cursor cursor = dbHelper.queryCursor(AppDatabaseHelper.COLUMN_KEY + " = ?", new String[]{packageName});
			boolean enabled = false;
			if (cursor.moveToFirst()) {
				// Column 1 is the value, because queryCursor selects the key first and the value
				// second.
				enabled = cursor.getInt(1) == 1;
			} else {
				// Stored as 0, so the next load reads it as off.
				dbHelper.updateValue(packageName, 0);
			}
			// Each cursor is closed inside the loop, so only one stays open at a time.
			cursor.close();
			apps.add(new SettingItem(packageName, info.loadLabel(packageManager).toString(), enabled));
		}
		dbHelper.close();
		return apps;
	}

	@Override
	public void onIndexChanged(int index) {
		// Returns null for a row that is not laid out, so index must be a row on screen.
		AppViewHolder holder = (AppViewHolder) appList.findViewHolderForAdapterPosition(index);
		holder.getCheckBox().toggle();
	}

	public void openSettings() {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.notification_access)
				.setMessage(R.string.notification_access_why)
				.setPositiveButton(android.R.string.ok,
						(d, which) -> startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)))
				.setNegativeButton(android.R.string.cancel, null)
				.create();
		// The show listener receives the bold typeface and runs once the dialog is on screen.
		dialog.setOnShowListener(new DialogShowListener(this, Typeface.DEFAULT_BOLD));
		dialog.show();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Only up navigation refreshes the widgets; the system Back button finishes without it.
		IconLoader.onSettingsClosed();
		finish();
		return true;
	}
}
