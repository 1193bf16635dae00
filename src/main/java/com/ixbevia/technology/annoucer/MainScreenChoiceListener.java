/*
 * Copies the index of the tapped dialog item into owner.selectedOption. It does not dismiss the
 * dialog, so the user can change the choice before confirming.
 */
package com.ixbevia.technology.annoucer;

import android.content.DialogInterface;

class MainScreenChoiceListener implements DialogInterface.OnClickListener {

	final AppMainScreen owner;

	MainScreenChoiceListener(AppMainScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int selected) {
		owner.selectedOption = selected;
	}
}
