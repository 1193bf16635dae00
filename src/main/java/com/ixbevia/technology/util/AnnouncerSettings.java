/*
 * Builds six on/off flags for announcer options from app preferences. A master setting gates all
 * of them. Missing permission groups on Marshmallow and later, whether the announcer is active,
 * and the API level gate individual flags. The preferences instance is fetched once in the
 * constructor and shared by every read. getStatusText turns a flag into a localized enabled or
 * disabled label.
 */
package com.ixbevia.technology.util;

import android.content.Context;
import android.os.Build;

import com.ixbevia.technology.R;
import com.ixbevia.technology.annoucer.AnnouncerApp;
import com.ixbevia.technology.navigation.SettingsStore;
import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.preferences.PermissionUtils;

/**
 * Reads the settings related to the call announcer options
 */
public class AnnouncerSettings {
    Context context = null;
    AppPreferences preferences;

    public AnnouncerSettings(Context context) {
        this.context = context;
        this.preferences = AppPreferences.getInstance(context);
    }

    /**
     * A new six-element array is returned on each call. A null preferences instance also leaves
     * every flag false.
     */
    public boolean[] getEnabledFlags() {
        boolean[] flags = new boolean[]{false, false, false, false, false, false};
        // All flags stay false unless the first setting is enabled
        if (this.preferences != null && this.preferences.getBooleanOrDefault(SettingsStore.decode(""), true)) {
            // On Marshmallow and later, flags 0 and 1 are forced false while their permission
            // group is missing, and otherwise default to true. Earlier releases read both
            // preferences directly.
            if (PermissionUtils.isMarshmallowOrLater()) {
                boolean firstGroupMissing = PermissionUtils.isPermissionGroupMissing(ContactNameLookup.decrypt(""), this.context);
                if (firstGroupMissing)
                    flags[0] = false;
                else
                    flags[0] = this.preferences.getBooleanOrDefault(SettingsStore.decode(""), true);

                boolean secondGroupMissing = PermissionUtils.isPermissionGroupMissing(ContactNameLookup.decrypt(""), this.context);
                if (secondGroupMissing)
                    flags[1] = false;
                else
                    flags[1] = this.preferences.getBooleanOrDefault(SettingsStore.decode(""), true);
            } else {
                flags[0] = this.preferences.getBooleanOrDefault(ContactNameLookup.decrypt(""), true);
                flags[1] = this.preferences.getBooleanOrDefault(SettingsStore.decode(""), true);
            }
            // Flag 2 can be true only while the announcer reports itself active, and it defaults
            // to false when unset.
            if (IconLoader.isAnnouncerActive(AnnouncerApp.getInstance().getApplicationContext()))
                flags[2] = this.preferences.getBooleanOrDefault(ContactNameLookup.decrypt(""), false);
            else
                flags[2] = false;

            flags[3] = this.preferences.getBooleanOrDefault(SettingsStore.decode(""), false);
            flags[4] = this.preferences.getBooleanOrDefault(ContactNameLookup.decrypt(""), true);
            // Flag 5 is read only below API 24. From API 24 on, it is always false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                flags[5] = this.preferences.getBooleanOrDefault(SettingsStore.decode(""), true);
            } else {
                flags[5] = false;
            }
        }
        return flags;
    }

    public String getStatusText(boolean enabled) {
        if (enabled)
            return context.getResources().getString(R.string.call_annoucer_enabled);
        else
            return context.getResources().getString(R.string.call_annoucer_disabled);
    }

    /**
     * Walks the string from the last character to the first, XORing characters alternately with
     * 124 and 13. For a 3-character input, indices 2 and 0 use 124 and index 1 uses 13. The output
     * has the input's length.
     */
    public static String decrypt(String str) {
        char[] ret = new char[str.length()];
        for (int i = str.length() - 1; i >= 0; ) {
            ret[i] = (char) (str.charAt(i--) ^ 124);
            if (i < 0) {
                break;
            }
            ret[i] = (char) (str.charAt(i--) ^ 13);
        }
        return new String(ret);
    }
}
