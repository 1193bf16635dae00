package com.ixbevia.technology;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixbevia.technology.preferences.AppPreferences;

import org.robolectric.util.ReflectionHelpers;

/**
 * The singletons of the app outlive one test's application: each test starts them anew.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetSingletons() {
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
