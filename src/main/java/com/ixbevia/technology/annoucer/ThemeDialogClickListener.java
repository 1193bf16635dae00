/*
 * Saves the owner's chosen theme, applies selectedTheme and dismisses the dialog. When
 * finishOnClick is true it also finishes the AppThemes activity, before the dismiss.
 */
package com.ixbevia.technology.annoucer;

import android.content.DialogInterface;

class ThemeDialogClickListener implements DialogInterface.OnClickListener {

	final AppThemes owner;
	final boolean finishOnClick;

	ThemeDialogClickListener(AppThemes owner, boolean finishOnClick) {
		this.owner = owner;
		this.finishOnClick = finishOnClick;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The theme is saved before it is applied, so whatever applyTheme triggers already sees
		// the stored choice.
		owner.saveTheme();
		owner.applyTheme(owner.selectedTheme);
		if (finishOnClick) {
			owner.finish();
			dialog.dismiss();
		} else {
			dialog.dismiss();
		}
	}
}
