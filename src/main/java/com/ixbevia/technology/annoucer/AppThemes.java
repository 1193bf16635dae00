/*
 * Lists three themes, using one index into THEME_STYLES, THEME_COLORS and THEME_NAMES, and marks
 * as active the one whose style equals IconLoader.themeResId. Picking a theme stores its index and
 * asks for confirmation, and the OK button runs ThemeDialogClickListener. saveTheme stores the
 * index under THEME_KEY, which AnnouncerApp reads at start. applyTheme changes
 * IconLoader.themeResId, which screens read in onCreate, so only screens created after it use the
 * new theme.
 */
package com.ixbevia.technology.annoucer;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;
import com.ixbevia.technology.adapter.ThemeAdapter;
import com.ixbevia.technology.listener.ValueListener;
import com.ixbevia.technology.model.ConfigValues;
import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.preferences.IconLoader;

import java.util.ArrayList;
import java.util.List;

public class AppThemes extends AppCompatActivity implements ValueListener {
	/**
	 * Holds the theme index as a decimal string; AnnouncerApp parses it and indexes THEME_STYLES,
	 * so it must stay between 0 and 2.
	 */
	static final String THEME_KEY = "app_theme";
	/**
	 * The three arrays must stay the same length and order, since one index picks the style,
	 * colour and name.
	 */
	static final int[] THEME_STYLES = {R.style.AppTheme, R.style.AppTheme_Green, R.style.AppTheme_Dark};
	private static final int[] THEME_COLORS = {R.color.theme_blue, R.color.theme_green, R.color.theme_dark};
	private static final int[] THEME_NAMES = {R.string.theme_blue, R.string.theme_green, R.string.theme_dark};

	int selectedTheme;

	@Override
	protected void onCreate(Bundle bundle) {
		super.setTheme(IconLoader.themeResId);
		super.onCreate(bundle);
		setContentView(R.layout.theme_screen);
		setSupportActionBar(findViewById(R.id.toolbar_view));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		List<ConfigValues> themes = new ArrayList<>();
		for (int i = 0; i < THEME_STYLES.length; i++) {
			themes.add(new ConfigValues(THEME_COLORS[i], getString(THEME_NAMES[i]), THEME_STYLES[i] == IconLoader.themeResId));
		}
		ThemeAdapter adapter = new ThemeAdapter(this);
		RecyclerView themeList = findViewById(R.id.theme_list);
		themeList.setLayoutManager(new LinearLayoutManager(this));
		themeList.setAdapter(adapter);
		adapter.setThemes(themes);
	}

	@Override
	public void onValueChanged(int value) {
		// Kept until saveTheme, which stores whatever index this holds.
		selectedTheme = value;
		new AlertDialog.Builder(this)
				.setTitle(R.string.apply_theme)
				.setMessage(THEME_NAMES[value])
				.setPositiveButton(android.R.string.ok, new ThemeDialogClickListener(this, true))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	void saveTheme() {
		AppPreferences.getInstance(this).setString(THEME_KEY, String.valueOf(selectedTheme));
	}

	void applyTheme(int theme) {
		// Screens already open keep their old theme; only those created later read the new id.
		IconLoader.themeResId = THEME_STYLES[theme];
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
