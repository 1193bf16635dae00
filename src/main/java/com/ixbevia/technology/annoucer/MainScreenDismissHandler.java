/*
 * When the dialog is cancelled, this reads a ContactNameLookup key from the owner's preferences,
 * treating a missing value as true. If the key is true, it stores false under an AnnouncerSettings
 * key. It then reads the first key again and, if it is still true, calls owner.resumeStartup.
 */
package com.ixbevia.technology.annoucer;

import android.content.DialogInterface;

import com.ixbevia.technology.util.AnnouncerSettings;
import com.ixbevia.technology.util.ContactNameLookup;

class MainScreenDismissHandler implements DialogInterface.OnCancelListener {

	final AppMainScreen owner;

	MainScreenDismissHandler(AppMainScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The null check skips all of this when preferences have not been set up on the owner yet.
		if (owner.preferences != null && owner.preferences.getBooleanOrDefault(ContactNameLookup.decrypt(""), true)) {
			owner.preferences.setBooleanObject(AnnouncerSettings.decrypt(""), Boolean.valueOf(false));
			if (owner.preferences.getBooleanOrDefault(ContactNameLookup.decrypt(""), true)) {
				owner.resumeStartup();
			}
		}
	}
}
