/*
 * Robolectric tests of rules outside the screens. They cover the six enabled flags from
 * AnnouncerSettings and how they follow the shared announcer key and notification access. They
 * also cover the six-to-fourteen-digit phone number range, and the fallback of localised string
 * ids to default ones without changing the default or context locale.
 */
package com.ixbevia.technology;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.preferences.LocalizedStrings;
import com.ixbevia.technology.util.AnnouncerSettings;
import com.ixbevia.technology.util.ContactNameLookup;
import com.ixbevia.technology.util.LocaleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Context context;

    @Before
    public void reset() {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void flagsFollowTheAnnouncerSwitchAndNotificationAccess() {
        AnnouncerSettings settings = new AnnouncerSettings(context);
        // With nothing stored: call, SMS and the fifth flag are on, while app, time and the last
        // flag are off.
        assertArrayEquals(new boolean[]{true, true, false, false, true, false}, settings.getEnabledFlags());

        // The settings share one (hidden) key: on, every flag is on but app notifications need access
        AppPreferences.getInstance(context).setBoolean("", true);
        // The shared key alone does not turn on flag 2 while this package is absent from the
        // notification-listener list.
        assertFalse(settings.getEnabledFlags()[2]);
        // Putting a listener component of this package into the secure setting grants access, so
        // flag 2 turns on too; the last flag stays off.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/.Listener");
        assertArrayEquals(new boolean[]{true, true, true, true, true, false}, settings.getEnabledFlags());

        AppPreferences.getInstance(context).setBoolean("", false);
        // Off clears all six flags, and the status text becomes the disabled string.
        assertArrayEquals(new boolean[6], settings.getEnabledFlags());
        assertEquals(context.getString(R.string.call_annoucer_disabled), settings.getStatusText(false));
    }

    @Test
    public void phoneNumbersOutsideSixToFourteenDigitsAreInvalid() {
        assertTrue(ContactNameLookup.isInvalidPhone(null));
        // 5 and 15 digits fall just outside the range; 6 and 14 are its ends and pass.
        assertTrue(ContactNameLookup.isInvalidPhone("12345"));
        assertTrue(ContactNameLookup.isInvalidPhone("123456789012345"));
        assertFalse(ContactNameLookup.isInvalidPhone("123456"));
        assertFalse(ContactNameLookup.isInvalidPhone("12345678901234"));
        // An invalid number yields no contact name.
        assertEquals(null, ContactNameLookup.lookupContactName(context, "12345"));
    }

    @Test
    public void unknownLanguagesFallBackToTheDefaultStrings() {
        LocalizedStrings.getInstance();
        // The unknown code "xx" and null both fall back to the default resource ids.
        assertEquals(R.string.m_hour, LocalizedStrings.hourResId("xx"));
        assertEquals(R.string.call_start_msg, LocalizedStrings.callStartMsgResId("xx"));
        assertEquals(R.string.pm_hrs, LocalizedStrings.pmHoursResId(null));
        // Resolving a string for German must give the default "hours" text and leave both the
        // default locale and the context's configuration unchanged.
        Locale before = Locale.getDefault();
        assertEquals("hours", LocaleHelper.getLocalizedString(context, LocalizedStrings.hoursResId("de"), Locale.GERMAN));
        assertEquals(before, Locale.getDefault());
        assertEquals(before, context.getResources().getConfiguration().getLocales().get(0));
    }
}
