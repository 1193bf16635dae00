/*
 * Hosts the speech settings fragment under a toolbar, adding it only on a fresh start so
 * recreation does not stack a second copy. openTtsSettings opens the system's text-to-speech
 * settings.
 */
package com.ixbevia.technology.annoucer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevia.technology.R;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.ttssettings.TtsSettingsFragment;

public class AppTtsSettings extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.setTheme(IconLoader.themeResId);
		super.onCreate(bundle);
		setContentView(R.layout.pref_frame_layout);
		setSupportActionBar(findViewById(R.id.toolbar_view));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (bundle == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, new TtsSettingsFragment())
					.commit();
		}
	}

	// The system's text-to-speech settings
	public void openTtsSettings() {
		// The action is a plain string, not an SDK constant; if no activity handles it,
		// startActivity throws ActivityNotFoundException.
		startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
