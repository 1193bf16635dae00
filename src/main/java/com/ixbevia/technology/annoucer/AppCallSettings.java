/*
 * Hosts the call text-to-speech settings screen. It applies the IconLoader theme, wraps the base
 * context through LocaleContextWrapper, sets up the toolbar with an up button and places a
 * CallTtsSettingsFragment in the fragment container. The back button and the toolbar home item
 * both call IconLoader.onSettingsClosed, so leaving the screen either way reaches the same hook.
 */
package com.ixbevia.technology.annoucer;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixbevia.technology.R;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.ttssettings.CallTtsSettingsFragment;
import com.ixbevia.technology.util.ContactNameLookup;
import com.ixbevia.technology.util.LocaleContextWrapper;

public class AppCallSettings extends AppCompatActivity {
	private Toolbar toolbar;
	private Fragment fragment = null;

	@Override
	protected void attachBaseContext(Context context) {
		// The locale wrapper has to be applied here, before creation, so that resources loaded
		// later resolve against the wrapped context.
		super.attachBaseContext(LocaleContextWrapper.wrap(context, ContactNameLookup.decrypt("")));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		IconLoader.onSettingsClosed();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// The theme is set before super.onCreate so it is in place when the layout is inflated.
		super.setTheme(IconLoader.themeResId);
		super.onCreate(bundle);
		setContentView(R.layout.pref_frame_layout);
		
		toolbar = findViewById(R.id.toolbar_view);
		setSupportActionBar(toolbar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// This runs only on a fresh start. After recreation the fragment manager restores the
		// existing fragment, and replacing it again would add a second copy.
		if (bundle == null) {
			fragment = getSupportFragmentManager().findFragmentByTag(ContactNameLookup.decrypt(""));
			if (fragment == null) {
				fragment = new CallTtsSettingsFragment();
			}
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// This uses the same tag that the lookup above searches for, so a fragment already
			// registered under it is reused.
			transaction.replace(R.id.fragment_container, fragment, ContactNameLookup.decrypt(""));
			transaction.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case android.R.id.home -> {
				IconLoader.onSettingsClosed();
				finish();
				return true;
			}
			default ->
			{
				return super.onOptionsItemSelected(menuItem);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title is set in onResume so it is applied again each time the screen comes back to
		// the foreground.
		toolbar.setTitle(R.string.call_settings);
	}
}
