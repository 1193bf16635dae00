/*
 * Handles widget button broadcasts that switch announcement features on and off, and redraws the
 * widget to match. onReceive maps the incoming action to a code from 10 to 14. updateWidgetState
 * builds a fresh RemoteViews, rebinds every click target, flips the matching boolean in the
 * default SharedPreferences, sets on/off drawables, and pushes the views through
 * AppWidgetProvider.updateWidget. Codes 11 to 14 first check a preference flag and show the
 * enable_app_global toast when it is false; they may also open a permission or settings screen
 * instead of toggling. Code 13 additionally arms or cancels a repeating AlarmManager broadcast to
 * AppClockReciever.
 */
package com.ixbevia.technology.widget;

import static com.ixbevia.technology.preferences.Prefs.unscramble;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ixbevia.technology.R;
import com.ixbevia.technology.annoucer.AppPremissionReq;
import com.ixbevia.technology.annoucer.AppSettings;
import com.ixbevia.technology.receivers.AppClockReciever;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.preferences.PermissionUtils;
import com.ixbevia.technology.util.AnnouncerSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AppWidgetReceiver extends BroadcastReceiver {
    /**
     * Public action names and a preference key, each produced by unscramble once at class load.
     */
    public static final String ACTION_TOGGLE_ALL = unscramble("");

    public static final String ACTION_APP_TOGGLE = unscramble("");
    public static final String ACTION_CALL_TOGGLE = unscramble("");
    public static final String ACTION_SMS_TOGGLE = unscramble("");
    public static final String ACTION_TIME_TOGGLE = unscramble("");

    public static final String PREF_ENABLED_KEY = unscramble("");

    /**
     * Attaches the toggle PendingIntent for codes 10 to 14 to both the text view and the icon view
     * of each feature, so tapping either sends the same request. It has to run for every update,
     * because each update builds a new RemoteViews from the layout, and that object carries none
     * of the earlier handlers.
     */
    void bindClickHandlers(RemoteViews views, Context context) {
        views.setOnClickPendingIntent(R.id.wgt_launch_app, AppWidgetProvider.getTogglePendingIntent(context, 10));
        views.setOnClickPendingIntent(R.id.wgt_caller_pref_image5, AppWidgetProvider.getTogglePendingIntent(context, 10));

        views.setOnClickPendingIntent(R.id.wgt_caller_pref, AppWidgetProvider.getTogglePendingIntent(context, 11));
        views.setOnClickPendingIntent(R.id.wgt_caller_pref_image1, AppWidgetProvider.getTogglePendingIntent(context, 11));

        views.setOnClickPendingIntent(R.id.wgt_sms_pref, AppWidgetProvider.getTogglePendingIntent(context, 12));
        views.setOnClickPendingIntent(R.id.wgt_caller_pref_image2, AppWidgetProvider.getTogglePendingIntent(context, 12));

        views.setOnClickPendingIntent(R.id.wgt_time_pref, AppWidgetProvider.getTogglePendingIntent(context, 13));
        views.setOnClickPendingIntent(R.id.wgt_caller_pref_image3, AppWidgetProvider.getTogglePendingIntent(context, 13));

        views.setOnClickPendingIntent(R.id.wgt_all_app, AppWidgetProvider.getTogglePendingIntent(context, 14));
        views.setOnClickPendingIntent(R.id.wgt_caller_pref_image4, AppWidgetProvider.getTogglePendingIntent(context, 14));
    }

    /**
     * Applies one toggle and redraws the widget. Going by the drawables each branch sets, selected
     * means 10 for the master switch, 11 for call, 12 for SMS, 13 for time and 14 for app
     * announcing. Any other value only rebinds the clicks and pushes the layout unchanged.
     */
    private void updateWidgetState(Context context, int selected) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        bindClickHandlers(views, context);
        // Master switch: a stored true (also the default) is turned off and all four feature icons
        // are greyed out. Otherwise the switch is turned on and each feature icon is restored from
        // its own stored flag.
        if (selected == 10) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (sp != null) {
                SharedPreferences.Editor appAnnouncer = PreferenceManager.getDefaultSharedPreferences(context).edit();
                if (sp.getBoolean(unscramble(""), true)) {
                    appAnnouncer.putBoolean(unscramble(""), false);
                    // commit writes synchronously, so the new value is stored before the views are
                    // drawn.
                    appAnnouncer.commit();
                    views.setImageViewResource(R.id.wgt_caller_pref_image5, R.drawable.ic_switch_off_wid);
                    views.setImageViewResource(R.id.wgt_caller_pref_image3, R.drawable.widget_timeannounce_disabled);
                    views.setImageViewResource(R.id.wgt_time_state, R.drawable.off_state);
                    views.setImageViewResource(R.id.wgt_caller_pref_image4, R.drawable.widget_appannounce_dis);
                    views.setImageViewResource(R.id.wgt_app_state, R.drawable.off_state);
                    views.setImageViewResource(R.id.wgt_caller_pref_image1, R.drawable.widget_callannounce_dis);
                    views.setImageViewResource(R.id.wgt_caller_state, R.drawable.off_state);
                    views.setImageViewResource(R.id.wgt_caller_pref_image2, R.drawable.widget_smsannounce_disabled);
                    views.setImageViewResource(R.id.wgt_sms_state, R.drawable.off_state);
                } else {
                    views.setImageViewResource(R.id.wgt_caller_pref_image5, R.drawable.ic_switch_on_wid);
                    appAnnouncer.putBoolean(unscramble(""), true);
                    appAnnouncer.commit();

                    // The index mapping used below is 0 call, 1 SMS, 2 app and 3 time, matching
                    // the drawables set for each.
                    boolean[] states = new AnnouncerSettings(context).getEnabledFlags();
                    if (states[3]) {
                        views.setImageViewResource(R.id.wgt_caller_pref_image3, R.drawable.widget_timeannounce);
                        views.setImageViewResource(R.id.wgt_time_state, R.drawable.on_state);
                    } else {
                        views.setImageViewResource(R.id.wgt_caller_pref_image3, R.drawable.widget_timeannounce_disabled);
                        views.setImageViewResource(R.id.wgt_time_state, R.drawable.off_state);
                    }
                    if (states[2]) {
                        views.setImageViewResource(R.id.wgt_caller_pref_image4, R.drawable.widget_appannounce);
                        views.setImageViewResource(R.id.wgt_app_state, R.drawable.on_state);
                    } else {
                        views.setImageViewResource(R.id.wgt_caller_pref_image4, R.drawable.widget_appannounce_dis);
                        views.setImageViewResource(R.id.wgt_app_state, R.drawable.off_state);
                    }
                    if (states[0]) {
                        views.setImageViewResource(R.id.wgt_caller_pref_image1, R.drawable.widget_callannounce);
                        views.setImageViewResource(R.id.wgt_caller_state, R.drawable.on_state);
                    } else {
                        views.setImageViewResource(R.id.wgt_caller_pref_image1, R.drawable.widget_callannounce_dis);
                        views.setImageViewResource(R.id.wgt_caller_state, R.drawable.off_state);
                    }
                    if (states[1]) {
                        views.setImageViewResource(R.id.wgt_caller_pref_image2, R.drawable.widget_smsannounce);
                        views.setImageViewResource(R.id.wgt_sms_state, R.drawable.on_state);
                    } else {
                        views.setImageViewResource(R.id.wgt_caller_pref_image2, R.drawable.widget_smsannounce_disabled);
                        views.setImageViewResource(R.id.wgt_sms_state, R.drawable.off_state);
                    }

                }
            }

        } else if (selected == 11) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (sp != null) {
                // A false flag blocks the call toggle with a toast, and nothing else changes in
                // this branch.
                if (!sp.getBoolean(unscramble(""), true)) {
                    Toast.makeText(context, R.string.enable_app_global, Toast.LENGTH_SHORT).show();
                } else {
                    // Below Marshmallow there are no runtime permissions, so the flag is flipped
                    // directly.
                    if (!PermissionUtils.isMarshmallowOrLater()) {
                        SharedPreferences.Editor callAnnouncer = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        // The read defaults to true, so a flag that was never set counts as on,
                        // and the first tap turns it off.
                        if (sp.getBoolean(unscramble(""), true)) {
                            views.setImageViewResource(R.id.wgt_caller_pref_image1, R.drawable.widget_callannounce_dis);
                            views.setImageViewResource(R.id.wgt_caller_state, R.drawable.off_state);
                            callAnnouncer.putBoolean(unscramble(""), false);
                        } else {
                            views.setImageViewResource(R.id.wgt_caller_pref_image1, R.drawable.widget_callannounce);
                            views.setImageViewResource(R.id.wgt_caller_state, R.drawable.on_state);
                            callAnnouncer.putBoolean(unscramble(""), true);
                        }
                        callAnnouncer.commit();

                    } else {
                        // When a permission in the group is still missing, the permission screen
                        // opens and the flag and icon are left unchanged.
                        if (PermissionUtils.isPermissionGroupMissing(unscramble(""), context)) {
                            Intent intent = new Intent(context, AppPremissionReq.class);
                            intent.putExtra(unscramble(""), unscramble(""));
                            // FLAG_ACTIVITY_NEW_TASK is needed because a BroadcastReceiver's
                            // Context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                        } else {
                            SharedPreferences.Editor callAnnouncer = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            if (sp.getBoolean(unscramble(""), true)) {
                                views.setImageViewResource(R.id.wgt_caller_pref_image1, R.drawable.widget_callannounce_dis);
                                views.setImageViewResource(R.id.wgt_caller_state, R.drawable.off_state);
                                callAnnouncer.putBoolean(unscramble(""), false);
                            } else {
                                views.setImageViewResource(R.id.wgt_caller_pref_image1, R.drawable.widget_callannounce);
                                views.setImageViewResource(R.id.wgt_caller_state, R.drawable.on_state);
                                callAnnouncer.putBoolean(unscramble(""), true);
                            }
                            callAnnouncer.commit();
                        }
                    }
                }
            }

        } else if (selected == 12) {
            // The SMS toggle follows the call branch step for step, with the SMS icons and its own
            // editor.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (sp != null) {
                if (!sp.getBoolean(unscramble(""), true)) {
                    Toast.makeText(context, R.string.enable_app_global, Toast.LENGTH_SHORT).show();
                } else {
                    if (!PermissionUtils.isMarshmallowOrLater()) {
                        SharedPreferences.Editor smsAnnouncer = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        if (sp.getBoolean(unscramble(""), true)) {
                            views.setImageViewResource(R.id.wgt_caller_pref_image2, R.drawable.widget_smsannounce_disabled);
                            views.setImageViewResource(R.id.wgt_sms_state, R.drawable.off_state);
                            smsAnnouncer.putBoolean(unscramble(""), false);
                        } else {
                            views.setImageViewResource(R.id.wgt_caller_pref_image2, R.drawable.widget_smsannounce);
                            views.setImageViewResource(R.id.wgt_sms_state, R.drawable.on_state);
                            smsAnnouncer.putBoolean(unscramble(""), true);
                        }
                        smsAnnouncer.commit();

                    } else {
                        if (PermissionUtils.isPermissionGroupMissing(unscramble(""), context)) {
                            Intent intent = new Intent(context, AppPremissionReq.class);
                            intent.putExtra(unscramble(""), unscramble(""));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                        } else {
                            SharedPreferences.Editor smsAnnouncer = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            if (sp.getBoolean(unscramble(""), true)) {
                                views.setImageViewResource(R.id.wgt_caller_pref_image2, R.drawable.widget_smsannounce_disabled);
                                views.setImageViewResource(R.id.wgt_sms_state, R.drawable.off_state);
                                smsAnnouncer.putBoolean(unscramble(""), false);
                            } else {
                                views.setImageViewResource(R.id.wgt_caller_pref_image2, R.drawable.widget_smsannounce);
                                views.setImageViewResource(R.id.wgt_sms_state, R.drawable.on_state);
                                smsAnnouncer.putBoolean(unscramble(""), true);
                            }
                            smsAnnouncer.commit();
                        }
                    }
                }
            }

        } else if (selected == 13) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // The PendingIntent is built on every code-13 tap, even when the flag check below
            // blocks the toggle. FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the
            // same request code and intent before creating this one.
            Intent alarmReceiver = new Intent(context, AppClockReciever.class);
            final PendingIntent alarmSender = PendingIntent.getBroadcast(context, 0x8E8B, alarmReceiver, PendingIntent.FLAG_CANCEL_CURRENT);
            if (sp != null) {
                // Unlike the call and SMS branches, this one tests for true first and shows the
                // toast in the else branch.
                if (sp.getBoolean(unscramble(""), true)) {
                    SharedPreferences.Editor timeAnnouncer = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    if (sp.getBoolean(unscramble(""), true)) {
                        views.setImageViewResource(R.id.wgt_caller_pref_image3, R.drawable.widget_timeannounce_disabled);
                        views.setImageViewResource(R.id.wgt_time_state, R.drawable.off_state);
                        timeAnnouncer.putBoolean(unscramble(""), false);
                        timeAnnouncer.commit();

                        // Turning time announcing off also removes the repeating alarm, so no
                        // further clock broadcasts arrive.
                        cancelTimeAlarm(context, alarmSender);

                    } else {
                        views.setImageViewResource(R.id.wgt_caller_pref_image3, R.drawable.widget_timeannounce);
                        views.setImageViewResource(R.id.wgt_time_state, R.drawable.on_state);
                        timeAnnouncer.putBoolean(unscramble(""), true);
                        timeAnnouncer.commit();

                        // Turning it on arms the repeating alarm right after the flag is
                        // committed.
                        scheduleTimeAlarm(context, alarmSender);
                    }
                } else {
                    Toast.makeText(context, R.string.enable_app_global, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (selected == 14) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (sp != null) {
                boolean announceEnabled = sp.getBoolean(unscramble(""), true);
                // IconLoader.isAccessGranted is read before the flag check, but it only matters
                // once the flag is true. When access is not granted, the AppSettings screen opens
                // instead of toggling.
                boolean appEnabled = IconLoader.isAccessGranted(context);
                if (!announceEnabled) {
                    Toast.makeText(context, R.string.enable_app_global, Toast.LENGTH_SHORT).show();
                } else if (appEnabled) {
                    SharedPreferences.Editor appAnnouncer = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    if (sp.getBoolean(unscramble(""), true)) {
                        views.setImageViewResource(R.id.wgt_caller_pref_image4, R.drawable.widget_appannounce_dis);
                        views.setImageViewResource(R.id.wgt_app_state, R.drawable.off_state);
                        appAnnouncer.putBoolean(unscramble(""), false);

                    } else {
                        views.setImageViewResource(R.id.wgt_caller_pref_image4, R.drawable.widget_appannounce);
                        views.setImageViewResource(R.id.wgt_app_state, R.drawable.on_state);
                        appAnnouncer.putBoolean(unscramble(""), true);
                    }
                    appAnnouncer.commit();

                } else {
                    Intent intent = new Intent(context, AppSettings.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
        // Runs on every path, including after a toast or an activity launch, so the freshly bound
        // click handlers always reach the widget.
        AppWidgetProvider.updateWidget(context.getApplicationContext(), views);

    }


    /**
     * Arms a repeating RTC_WAKEUP alarm whose first firing lands on the next multiple of the
     * interval stored in preferences. For example, with interval 15 and a parsed minute of 37,
     * (37/15)*15+15 = 45, so the first alarm is at minute 45, second 0, and repeats every 900000
     * ms. With a parsed minute of 50, the sum is 60, so the hour advances and the minute resets to
     * 0.
     */
    public void scheduleTimeAlarm(Context context, PendingIntent alarmSender) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(unscramble(""));
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int intervalMinutes;
        if (sp != null) {
            // 10 is the value kept when the stored string does not parse as an integer.
            intervalMinutes = 10;
            try {
                intervalMinutes = Integer.parseInt(sp.getString(unscramble(""), unscramble("")));
            } catch (NumberFormatException ignored) {}
        } else {
            intervalMinutes = 0;
        }
        SimpleDateFormat minuteFormat = new SimpleDateFormat(unscramble(""), Locale.US);
        Calendar cal;
        long timeLong, alarmTime;
        alarmTime = 0;
        cal = Calendar.getInstance();
        timeLong = Calendar.getInstance().getTimeInMillis();
        int intervalMillis = intervalMinutes;
        // An interval of 1 starts two minutes ahead, truncated to the whole minute. At 10:37:42
        // the first alarm is 10:39:00.000, and it then repeats every 60000 ms.
        if (intervalMinutes == 1) {
            cal.add(Calendar.MINUTE, 2);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            if (cal.getTimeInMillis() < timeLong) {
                cal.add(Calendar.HOUR, 1);
            }

            alarmTime += cal.getTimeInMillis();
            intervalMillis = intervalMinutes * 60 * 1000;

        } else
            if (intervalMinutes <= 60) {
            String mins = minuteFormat.format(timeLong);
            int minsInt = IconLoader.parseMinutes(mins);
            // Integer division drops to the current multiple of the interval, and adding one
            // interval moves to the next one. Results of 60 or more roll over into the next hour.
            minsInt = (minsInt / intervalMinutes) * intervalMinutes + intervalMinutes;
            if (minsInt >= 60) {
                cal.add(Calendar.HOUR, 1);
                cal.set(Calendar.MINUTE, 0);
            } else cal.set(Calendar.MINUTE, minsInt);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            alarmTime += cal.getTimeInMillis();
            intervalMillis = intervalMinutes * 60 * 1000;

        }

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, intervalMillis, alarmSender);
    }

    /**
     * Compares the action with decoded strings in order and dispatches codes 10, 14, 11, 12 and
     * 13. An action matching none of them does nothing, not even a redraw.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getAction().equals(unscramble(""))) {
            updateWidgetState(context, 10);
        } else if(intent.getAction().equals(unscramble(""))) {
            updateWidgetState(context, 14);
        }
        else if(intent.getAction().equals(unscramble(""))) {
            updateWidgetState(context, 11);
        }
        else if(intent.getAction().equals(unscramble(""))) {
            updateWidgetState(context, 12);
        }
        else if(intent.getAction().equals(unscramble(""))) {
            updateWidgetState(context, 13);
        }
    }

    /**
     * AlarmManager cancels any alarm whose Intent equals the one inside alarmSender. A newly built
     * PendingIntent for AppClockReciever can therefore remove the alarm scheduled earlier.
     */
    public void cancelTimeAlarm(Context context, PendingIntent alarmSender) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(unscramble(""));
        alarmManager.cancel(alarmSender);
    }

}
