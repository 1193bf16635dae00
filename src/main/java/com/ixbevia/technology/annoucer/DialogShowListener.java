/*
 * Sets one typeface on the positive and negative buttons of an AlertDialog from onShow, because
 * the dialog's buttons exist only after it has been shown.
 */
package com.ixbevia.technology.annoucer;

import android.content.DialogInterface;
import android.graphics.Typeface;

import androidx.appcompat.app.AlertDialog;

class DialogShowListener implements DialogInterface.OnShowListener {

	final AppSettings owner;
	final Typeface typeface;

	DialogShowListener(AppSettings owner, Typeface typeface) {
		this.owner = owner;
		this.typeface = typeface;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// This listener must be attached to an AlertDialog; any other dialog type makes this cast
		// throw.
		AlertDialog alertDialog = (AlertDialog) dialog;
		alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
		alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
	}
}
