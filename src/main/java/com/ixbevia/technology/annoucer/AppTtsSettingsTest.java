/*
 * Shows and speaks a test line in the stored language. onCreate fetches the localized line, puts
 * it on screen and starts a speech engine. onInit speaks the line only if the engine started, and
 * onDestroy shuts the engine down.
 */
package com.ixbevia.technology.annoucer;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevia.technology.R;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.preferences.LocalizedStrings;
import com.ixbevia.technology.util.LocaleHelper;

import java.util.Locale;

/**
 * Speaks the test line of the chosen language
 */
public class AppTtsSettingsTest extends AppCompatActivity implements TextToSpeech.OnInitListener {
	private TextToSpeech speech;
	private String testLine;

	@Override
	protected void onCreate(Bundle bundle) {
		super.setTheme(IconLoader.themeResId);
		super.onCreate(bundle);
		setContentView(R.layout.tts_test);
		String language = AppLocaleLanguage.getLanguage(this);
		// The LocalizedStrings instance is fetched before its static resource lookup is used.
		LocalizedStrings.getInstance();
		testLine = LocaleHelper.getLocalizedString(this, LocalizedStrings.testLineResId(language), new Locale(language));
		((TextView) findViewById(R.id.test_line)).setText(testLine);
		speech = new TextToSpeech(this, this);
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// QUEUE_FLUSH drops anything still queued; if the engine failed to start, nothing is
			// spoken and no message is shown.
			speech.speak(testLine, TextToSpeech.QUEUE_FLUSH, null, "test");
		}
	}

	@Override
	protected void onDestroy() {
		// speech is always set in onCreate, so shutdown has an engine to release.
		speech.shutdown();
		super.onDestroy();
	}
}
