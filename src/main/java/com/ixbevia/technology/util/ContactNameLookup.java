/*
 * Looks up a contact's display name for a phone number through the contacts phone-lookup provider,
 * after rejecting numbers judged invalid. The first row with a non-empty name wins. Null is
 * returned for an invalid number, a null cursor or no rows.
 */
package com.ixbevia.technology.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class ContactNameLookup {
    public static String lookupContactName(Context context, String phoneNumber) {
        if (isInvalidPhone(phoneNumber))
            return null;
        String contactName = null;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = new String[]{LocaleHelper.decrypt(""), AnnouncerSettings.decrypt("")};

        // querying contact data store
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            // Rows are scanned until one has a non-empty name. If none does, contactName keeps the
            // last row's value, which may be null or empty.
            while (cursor.moveToNext()) {
                contactName = cursor.getString(cursor.getColumnIndexOrThrow(LocaleHelper.decrypt("")));
                if (contactName != null && !TextUtils.isEmpty(contactName)) {
                    break;
                }
            }
            cursor.close();
            return contactName;
        }
        return contactName;
    }

    /**
     * Lengths below 6 or above 14 characters are rejected, so a 5-character number fails, as does
     * any number matching the pattern.
     */
    public static boolean isInvalidPhone(String phoneNumber) {
        return (phoneNumber == null || phoneNumber.length() < 6 || phoneNumber.length() > 14 || phoneNumber.matches(AnnouncerSettings.decrypt("")));
    }

    /**
     * Alternating XOR from the end, with 6 on the last character and 24 on the one before it,
     * repeating toward the start.
     */
    public static String decrypt(String str) {
        char[] ret = new char[str.length()];
        for (int i = str.length() - 1; i >= 0; ) {
            ret[i] = (char) (str.charAt(i--) ^ 6);
            if (i < 0) {
                break;
            }
            ret[i] = (char) (str.charAt(i--) ^ 24);
        }
        return new String(ret);
    }
}
