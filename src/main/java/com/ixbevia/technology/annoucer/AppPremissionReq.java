/*
 * Requests one of two permission sets and finishes once the user has answered. The string extra is
 * compared with a decoded key: a match picks secondaryPermissions, anything else, including a
 * missing extra, picks primaryPermissions.
 */
package com.ixbevia.technology.annoucer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ixbevia.technology.preferences.PermissionUtils;
import com.ixbevia.technology.preferences.Prefs;
import com.ixbevia.technology.preferences.StringDecoder;

/**
 * Asks for the permissions of the group named in its extra, and finishes on the answer
 */
public class AppPremissionReq extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		String group = getIntent().getStringExtra(Prefs.unscramble(""));
		String[] permissions = StringDecoder.xorDecode("").equals(group)
				? PermissionUtils.secondaryPermissions : PermissionUtils.primaryPermissions;
		ActivityCompat.requestPermissions(this, permissions, 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Finishes whatever was granted; callers must check the permission state themselves.
		finish();
	}
}
