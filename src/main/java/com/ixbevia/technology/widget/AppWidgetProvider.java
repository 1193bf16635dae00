/*
 * Home-screen widget provider. onUpdate builds one RemoteViews from widget_layout and has a new
 * AppWidgetReceiver bind the button handlers. It then sets the master switch image and four
 * announcer icons with on/off marks from AnnouncerSettings, and pushes the result to the given
 * widget ids. getTogglePendingIntent makes the broadcasts for buttons numbered 10 to 14.
 * updateWidget pushes ready views to every instance of this provider.
 */
package com.ixbevia.technology.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.ixbevia.technology.R;
import com.ixbevia.technology.util.AnnouncerSettings;

/**
 * The home-screen widget: shows the announcer settings, its buttons go to AppWidgetReceiver
 */
public class AppWidgetProvider extends android.appwidget.AppWidgetProvider {
    // The actions of the buttons 10 (all), 11 (call), 12 (SMS), 13 (time) and 14 (app)
    private static final String[] ACTIONS = {AppWidgetReceiver.ACTION_TOGGLE_ALL, AppWidgetReceiver.ACTION_CALL_TOGGLE,
            AppWidgetReceiver.ACTION_SMS_TOGGLE, AppWidgetReceiver.ACTION_TIME_TOGGLE, AppWidgetReceiver.ACTION_APP_TOGGLE};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        new AppWidgetReceiver().bindClickHandlers(views, context);
        // The master switch counts as on while its key is unset.
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AppWidgetReceiver.PREF_ENABLED_KEY, true);
        views.setImageViewResource(R.id.wgt_caller_pref_image5, enabled ? R.drawable.ic_switch_on_wid : R.drawable.ic_switch_off_wid);
        // Flags are read by index: 0 call, 1 SMS, 2 app, 3 time. The app flag goes to image4 and
        // the time flag to image3, not in index order.
        boolean[] states = new AnnouncerSettings(context).getEnabledFlags();
        showState(views, R.id.wgt_caller_pref_image1, R.id.wgt_caller_state, states[0],
                R.drawable.widget_callannounce, R.drawable.widget_callannounce_dis);
        showState(views, R.id.wgt_caller_pref_image2, R.id.wgt_sms_state, states[1],
                R.drawable.widget_smsannounce, R.drawable.widget_smsannounce_disabled);
        showState(views, R.id.wgt_caller_pref_image4, R.id.wgt_app_state, states[2],
                R.drawable.widget_appannounce, R.drawable.widget_appannounce_dis);
        showState(views, R.id.wgt_caller_pref_image3, R.id.wgt_time_state, states[3],
                R.drawable.widget_timeannounce, R.drawable.widget_timeannounce_disabled);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    /**
     * Sets each announcer's icon and its separate state mark from the one flag, so the two always
     * agree.
     */
    private static void showState(RemoteViews views, int imageId, int stateId, boolean on, int onImage, int offImage) {
        views.setImageViewResource(imageId, on ? onImage : offImage);
        views.setImageViewResource(stateId, on ? R.drawable.on_state : R.drawable.off_state);
    }

    public static PendingIntent getTogglePendingIntent(Context context, int selected) {
        Intent intent = new Intent(context, AppWidgetReceiver.class);
        // selected must be 10 to 14. For example, 12 picks ACTIONS[2], the SMS toggle, while 9 or
        // 15 throws ArrayIndexOutOfBoundsException.
        intent.setAction(ACTIONS[selected - 10]);
        // The button number doubles as the request code, so each button keeps its own
        // PendingIntent. FLAG_UPDATE_CURRENT updates an existing one rather than creating another.
        return PendingIntent.getBroadcast(context, selected, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void updateWidget(Context context, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Sends the views to every widget of this provider, not just the ids passed to one
        // onUpdate.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, AppWidgetProvider.class)), views);
    }
}
