/*
 * Dialog button handler that does nothing when clicked; it stores a TtsSettingsFragment reference
 * but never reads it.
 */
package com.ixbevia.technology.ttssettings;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final TtsSettingsFragment fragment;

    NoOpDialogListener(TtsSettingsFragment ttsSettingsFragment) {
        this.fragment = ttsSettingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
