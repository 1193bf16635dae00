/*
 * Positive-button handler. If the owner has preferences, it writes false under a LocaleHelper key
 * based on a SettingItem flag, then dismisses the dialog and opens the AppLocaleLanguage activity.
 */
package com.ixbevia.technology.annoucer;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixbevia.technology.preferences.SettingItem;
import com.ixbevia.technology.util.LocaleHelper;

class MainScreenOkListener implements DialogInterface.OnClickListener {

	final AppMainScreen owner;

	MainScreenOkListener(AppMainScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This write happens only when the flag is stored as true, because a missing flag defaults
		// to false here.
		if (owner.preferences != null && owner.preferences.getBooleanOrDefault(SettingItem.xorDecode(""), false)) {
			owner.preferences.setBoolean(LocaleHelper.decrypt(""), false);
		}
		// This test defaults a missing flag to true. So when the flag is absent, the write still
		// happens here; only a flag stored as false skips both writes.
		if (owner.preferences != null && owner.preferences.getBooleanOrDefault(SettingItem.xorDecode(""), true)) {
			owner.preferences.setBoolean(LocaleHelper.decrypt(""), false);
		}
		dialog.dismiss();
		owner.startActivity(new Intent(owner, AppLocaleLanguage.class));
	}
}
