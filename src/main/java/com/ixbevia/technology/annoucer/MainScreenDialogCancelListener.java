/*
 * Responds to a dialog cancel by calling cancel on that same dialog. It makes no change to the
 * AppMainScreen it holds.
 */
package com.ixbevia.technology.annoucer;

import android.content.DialogInterface;

class MainScreenDialogCancelListener implements DialogInterface.OnCancelListener {

	final AppMainScreen owner;

	MainScreenDialogCancelListener(AppMainScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.cancel();
	}
}
