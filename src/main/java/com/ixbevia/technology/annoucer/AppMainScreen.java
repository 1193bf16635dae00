/*
 * Main screen: a list of ten options, each with an icon, label and on/off status, plus a
 * navigation drawer and a one-time language dialog. onResume rebuilds the list from
 * AnnouncerSettings flags, so returning from a settings screen shows current status. Rows tapped
 * in the list open through onIndexChanged at once, while drawer picks arrive through onSelect and
 * run 300 ms later on the main thread. Both end in selectPosition, which opens a settings screen
 * for options 0 to 7, the statistics dialog for 8, and the intro fragment for anything else.
 */
package com.ixbevia.technology.annoucer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;
import com.ixbevia.technology.adapter.MainScreenAdapter;
import com.ixbevia.technology.appintro.IntroFragment;
import com.ixbevia.technology.listener.IndexListener;
import com.ixbevia.technology.model.ConfigKeys;
import com.ixbevia.technology.model.PriorityItem;
import com.ixbevia.technology.navigation.NavigationFragment;
import com.ixbevia.technology.navigation.SelectionCallback;
import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.util.AnnouncerSettings;
import com.ixbevia.technology.util.AppStatsCollector;
import com.ixbevia.technology.util.ContactNameLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets list row taps as an IndexListener and drawer picks as a SelectionCallback.
 */
public class AppMainScreen extends AppCompatActivity implements IndexListener, SelectionCallback {
	// The screens of the options 0 to 7; 8 shows the statistics, 9 the intro
	private static final Class<?>[] SCREENS = {AppCallSettings.class, AppSettings.class, AppSettings.class,
			AppSettings.class, AppSettings.class, AppTtsSettings.class, AppLocaleLanguage.class, AppThemes.class};
	/**
	 * Icon i belongs to label i of the main_options array; it needs at least as many entries as
	 * that array, or loadOptions throws.
	 */
	private static final int[] ICONS = {R.drawable.widget_callannounce, R.drawable.widget_smsannounce,
			R.drawable.widget_appannounce, R.drawable.widget_timeannounce, android.R.drawable.ic_lock_silent_mode,
			android.R.drawable.ic_btn_speak_now, android.R.drawable.ic_menu_mapmode, android.R.drawable.ic_menu_gallery,
			android.R.drawable.ic_menu_info_details, android.R.drawable.ic_menu_help};

	AppPreferences preferences;
	/**
	 * Index picked in the startup dialog; it starts at 0, so the first language is preselected,
	 * and the OK button stores the code at this index.
	 */
	int selectedOption;
	private final List<PriorityItem> items = new ArrayList<>();
	/**
	 * Handler on the main looper, so the delayed drawer selection runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MainScreenAdapter adapter;

	@Override
	protected void onCreate(Bundle bundle) {
		// Set before super.onCreate so the whole screen inflates with the stored theme.
		super.setTheme(IconLoader.themeResId);
		super.onCreate(bundle);
		setContentView(R.layout.main_screen);
		Toolbar toolbar = findViewById(R.id.toolbar_view);
		setSupportActionBar(toolbar);
		preferences = AppPreferences.getInstance(this);

		adapter = new MainScreenAdapter(items, this);
		RecyclerView optionList = findViewById(R.id.option_list);
		optionList.setLayoutManager(new LinearLayoutManager(this));
		optionList.setAdapter(adapter);

		NavigationFragment navigation = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		// The drawer fragment comes from the layout; setUp needs the drawer layout and toolbar to
		// attach its toggle.
		navigation.setUp(findViewById(R.id.drawer_layout), toolbar);

		// Shown while the stored flag is true or absent; the default of true makes the dialog
		// appear on first launch.
		if (preferences.getBooleanOrDefault(ContactNameLookup.decrypt(""), true)) {
			showStartupDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, so this is where the list is first filled.
		loadOptions();
	}

	private void showStartupDialog() {
		// The OK and Cancel buttons and a cancel by back or outside tap each route to their own
		// listener class.
		new AlertDialog.Builder(this)
				.setTitle(R.string.choose_language)
				.setSingleChoiceItems(AppLocaleLanguage.languageNames(), selectedOption, new MainScreenChoiceListener(this))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					// The language is stored before MainScreenOkListener runs, so anything it
					// starts already reads the new code.
					AppLocaleLanguage.setLanguage(this, IconLoader.languageCodes[selectedOption]);
					new MainScreenOkListener(this).onClick(dialog, which);
				})
				.setNegativeButton(android.R.string.cancel,
						(dialog, which) -> new MainScreenDialogCancelListener(this).onCancel(dialog))
				.setOnCancelListener(new MainScreenDismissHandler(this))
				.show();
	}

	// The start that the startup dialog held up: the options with the settings it left
	void resumeStartup() {
		// Rebuilds the option list from the current settings.
		loadOptions();
	}

	private void loadOptions() {
		// The flags may be shorter than the labels; missing entries show as off, for example 4
		// flags and 10 labels leave options 4 to 9 off.
		boolean[] flags = new AnnouncerSettings(this).getEnabledFlags();
		String[] labels = getResources().getStringArray(R.array.main_options);
		// Cleared first so each resume replaces the entries instead of adding a second set.
		items.clear();
		for (int i = 0; i < labels.length; i++) {
			items.add(new PriorityItem(ICONS[i], labels[i], i < flags.length && flags[i]));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onIndexChanged(int index) {
		selectPosition(index);
	}

	@Override
	public void onSelect(int position) {
		// The screen opens 300 ms after the drawer tap, run by DelayedPositionTask on the main
		// thread.
		handler.postDelayed(new DelayedPositionTask(this, position), 300);
	}

	void selectPosition(int position) {
		// Examples: position 3 opens AppSettings, 6 opens AppLocaleLanguage, 8 shows statistics,
		// and 9 or any higher position shows the intro.
		if (position < SCREENS.length) {
			startActivity(new Intent(this, SCREENS[position]));
		} else if (position == 8) {
			showStatistics();
		} else {
			// Added to the back stack so Back removes the intro and returns to the options.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, IntroFragment.newInstance(R.layout.intro_page))
					.addToBackStack(null)
					.commit();
		}
	}

	private void showStatistics() {
		StringBuilder text = new StringBuilder();
		// One line per statistic as "label: value".
		for (ConfigKeys stat : new AppStatsCollector(this).getStats()) {
			text.append(stat.getLabel()).append(": ").append(stat.getValue()).append('\n');
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.statistics)
				.setMessage(text)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
