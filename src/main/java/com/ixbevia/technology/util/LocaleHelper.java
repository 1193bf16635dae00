/*
 * Loads one string resource in a requested locale, choosing the method by API level. API 24 and
 * later build a configuration context and briefly switch the process default Locale and
 * LocaleList, then restore both. API 17 to 23 use a configuration context alone. Older releases
 * edit the shared Resources configuration and then set it back.
 */
package com.ixbevia.technology.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * A locale helper for handling different API behaviours for loading string
 * resources
 */
public class LocaleHelper {
    /**
     * Get the locale version of a localized string
     *
     * @param context The context to use for retrieving the string
     * @param string  The resource id for the string
     * @param locale  The locale id to use when loading the string
     */
    public static String getLocalizedString(Context context, int string, Locale locale) {
        // API 24 and later also replace the default LocaleList, so that path is kept apart from
        // the API 17 one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getStringApi24(context, string, locale);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getStringApi17(context, string, locale);
        } else {
            return getStringLegacy(context, string, locale);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static String getStringApi24(Context context, int string, Locale locale) {
        // The process-wide defaults are saved first because they are replaced below and must be
        // restored after the lookup.
        Locale previous = Locale.getDefault();
        LocaleList previousList = LocaleList.getDefault();
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        config.setLayoutDirection(locale);
        // The returned context is new, so the caller's context and resources keep their own
        // configuration.
        context = context.createConfigurationContext(config);
        String localized = context.getResources().getText(string).toString();
        // The defaults are restored in reverse order of setting, leaving them as they were before
        // the call.
        LocaleList.setDefault(previousList);
        Locale.setDefault(previous);
        return localized;
    }

    /**
     * Edits the configuration object owned by the context's Resources, so the earlier locale has
     * to be put back after the string is read.
     */
    private static String getStringLegacy(Context context, int string, Locale locale) {
        final Resources resources = context.getResources();
        final Configuration config = resources.getConfiguration();
        Locale previousLocale = config.locale;
        config.locale = locale;
        resources.updateConfiguration(config, null);
        final String ret = resources.getString(string);
        config.locale = previousLocale;
        resources.updateConfiguration(config, null);
        return ret;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static String getStringApi17(Context context, int string, Locale locale) {
        // A copy of the configuration is edited, so the caller's resources keep their locale.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(locale);
        context = context.createConfigurationContext(conf);
        return context.getResources().getText(string).toString();
    }


    /**
     * Alternating XOR from the end, with 12 on the last character and every second one before it,
     * and 92 on the others.
     */
    public static String decrypt(String str) {
        char[] ret = new char[str.length()];
        for (int i = str.length() - 1; i >= 0; ) {
            ret[i] = (char) (str.charAt(i--) ^ 12);
            if (i < 0) {
                break;
            }
            ret[i] = (char) (str.charAt(i--) ^ 92);
        }
        return new String(ret);
    }
}
