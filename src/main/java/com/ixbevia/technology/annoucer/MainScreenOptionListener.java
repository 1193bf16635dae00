/*
 * Copies the index passed by the dialog click into owner.selectedOption and leaves the dialog
 * open.
 */
package com.ixbevia.technology.annoucer;

import android.content.DialogInterface;

class MainScreenOptionListener implements DialogInterface.OnClickListener {

	final AppMainScreen owner;

	MainScreenOptionListener(AppMainScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.selectedOption = which;
	}
}
