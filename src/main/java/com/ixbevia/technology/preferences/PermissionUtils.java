/*
 * Holds static arrays of permission names and tells callers whether the permissions of a selected
 * group are all granted. isPermissionGroupMissing matches the group name against decoded strings
 * to pick one of the arrays, then asks ContextCompat about each entry. The widget receiver uses
 * this on Marshmallow and later to decide whether to open a permission request screen instead of
 * toggling a feature.
 */
package com.ixbevia.technology.preferences;

import static com.ixbevia.technology.crypto.StringCipher.decrypt;
import static com.ixbevia.technology.preferences.StringDecoder.xorDecode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * The arrays are built once, when the class loads, from decoded strings; the group check reads
     * the first two by reference.
     */
    public static String[] primaryPermissions = new String[] { xorDecode(""), decrypt("") };
    public static String[] secondaryPermissions = new String[] { xorDecode(""), decrypt("") };
    public static String[] basePermissions = new String[] { xorDecode("") };

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // Returns true if any permission of the named group is not granted yet.
    public static boolean isPermissionGroupMissing(String permissionGroupName, Context context) {
        String[] permissionGroupPermissionsArray = null;
        // A name that selects no array, including one matching this first comparison, leaves the
        // array null, so the method reports nothing missing.
        if (!permissionGroupName.equals(decrypt(""))) {
            if (permissionGroupName.equals(xorDecode("")))
                permissionGroupPermissionsArray = secondaryPermissions;
            else if (permissionGroupName.equals(decrypt("")))
                permissionGroupPermissionsArray = primaryPermissions;
        }

        if (permissionGroupPermissionsArray != null) {
            for (String permission : permissionGroupPermissionsArray) {
                // Returns on the first permission that is not granted; an empty selected array
                // falls through to false.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return true;
            }
        }

        return false;
    }

}
