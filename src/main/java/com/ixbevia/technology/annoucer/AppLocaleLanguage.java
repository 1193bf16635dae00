/*
 * Lets the user pick the announcement language and opens the speech engine's voice data installer.
 * onCreate builds one row for each code in IconLoader.languageCodes, names it in its own language,
 * and shows a check mark only on the stored choice. Each row's listener gets that row's check view
 * first and the other four after it. The static getLanguage and setLanguage read and write one
 * default shared preferences key, so the main screen's startup dialog, the test screen and the
 * clock receiver all see the same choice.
 */
package com.ixbevia.technology.annoucer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.ixbevia.technology.R;
import com.ixbevia.technology.preferences.IconLoader;

import java.util.Arrays;
import java.util.Locale;

/**
 * The language set-up: the announcement language and the voice data install
 */
public class AppLocaleLanguage extends AppCompatActivity {
	/**
	 * Key for the language code in default shared preferences, used by both getLanguage and
	 * setLanguage.
	 */
	public static final String LANGUAGE_KEY = "announce_language";

	/**
	 * Code of the chosen language, loaded in onCreate; onLanguageSelected saves whatever it holds,
	 * so it must be set before that call.
	 */
	String selectedLanguage;
	boolean installStarted;
	TextView statusText;
	TextView actionText;
	View progressView;

	// The chosen language, English until one is chosen
	public static String getLanguage(Context context) {
		// The default is the first entry of languageCodes, so reordering that array changes the
		// default language.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, IconLoader.languageCodes[0]);
	}

	static void setLanguage(Context context, String language) {
		// apply writes to disk in the background, but the in-memory preferences change at once, so
		// a getLanguage right after already returns the new code.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).apply();
	}

	static String[] languageNames() {
		String[] names = new String[IconLoader.languageCodes.length];
		for (int i = 0; i < names.length; i++) {
			// Each name is the language written in itself, for example "de" gives "Deutsch"; names
			// keep the order of languageCodes, so index i of the result matches code i.
			Locale locale = new Locale(IconLoader.languageCodes[i]);
			names[i] = locale.getDisplayLanguage(locale);
		}
		return names;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// The theme must be set before super.onCreate so the views inflate with it.
		super.setTheme(IconLoader.themeResId);
		super.onCreate(bundle);
		setContentView(R.layout.language_setup);
		setSupportActionBar(findViewById(R.id.toolbar_view));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		statusText = findViewById(R.id.status_text);
		actionText = findViewById(R.id.action_text);
		progressView = findViewById(R.id.progress_view);
		actionText.setOnClickListener(new InstallClickListener(this, AnimationUtils.loadAnimation(this, R.anim.install_progress)));

		selectedLanguage = getLanguage(this);
		String[] names = languageNames();
		ViewGroup list = findViewById(R.id.language_list);
		View[] rows = new View[names.length];
		View[] checks = new View[names.length];
		for (int i = 0; i < names.length; i++) {
			rows[i] = LayoutInflater.from(this).inflate(R.layout.language_row, list, false);
			((TextView) rows[i].findViewById(R.id.language_name)).setText(names[i]);
			checks[i] = rows[i].findViewById(R.id.language_check);
			// INVISIBLE rather than GONE keeps the check's space, so rows stay aligned whichever
			// one is checked.
			checks[i].setVisibility(IconLoader.languageCodes[i].equals(selectedLanguage) ? View.VISIBLE : View.INVISIBLE);
			list.addView(rows[i]);
		}
		// Each row's own check mark comes first
		rows[0].setOnClickListener(new LanguageOneClickListener(this, checks[0], checks[1], checks[2], checks[3], checks[4]));
		rows[1].setOnClickListener(new LanguageTwoClickListener(this, checks[1], checks[0], checks[2], checks[3], checks[4]));
		rows[2].setOnClickListener(new LanguageThreeClickListener(this, checks[2], checks[0], checks[1], checks[3], checks[4]));
		rows[3].setOnClickListener(new LanguageFourClickListener(this, checks[3], checks[0], checks[1], checks[2], checks[4]));
		rows[4].setOnClickListener(new LanguageFiveClickListener(this, checks[4], checks[0], checks[1], checks[2], checks[3]));
	}

	void onLanguageSelected() {
		setLanguage(this, selectedLanguage);
		// selectedLanguage must be one of languageCodes; any other code gives -1 here and the
		// array access throws.
		int index = Arrays.asList(IconLoader.languageCodes).indexOf(selectedLanguage);
		statusText.setText(languageNames()[index]);
	}

	// The text-to-speech engine installs the voice data
	void prepareInstall() {
		// The installed speech engine handles this action and runs its own voice data install.
		startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
