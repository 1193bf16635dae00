/*
 * Tests the home-screen widget under Robolectric. Before each test the singletons are reset and
 * one widget instance is registered on the shadow AppWidgetManager, which renders the provider's
 * layout. Tests then check the click listeners and image resource ids of that rendered view, fire
 * the toggle PendingIntent, or broadcast the clock receiver and check what the speech engine was
 * asked to say.
 */
package com.ixbevia.technology;

import static com.ixbevia.technology.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import com.ixbevia.technology.receivers.AppClockReciever;
import com.ixbevia.technology.widget.AppWidgetProvider;
import com.ixbevia.technology.widget.AppWidgetReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Context context;
    private ShadowAppWidgetManager widgets;
    /**
     * Id of the single widget created before each test; imageOf and the assertions all read this
     * instance's view.
     */
    private int widgetId;

    @Before
    public void addWidget() {
        // Reset before fetching the application, so AppPreferences is rebuilt on this test's
        // application rather than one from an earlier test.
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Creating the widget runs the provider's update, which fills the views that getViewFor
        // returns.
        widgetId = widgets.createWidget(AppWidgetProvider.class, R.layout.widget_layout);
    }

    private int imageOf(int viewId) {
        ImageView image = widgets.getViewFor(widgetId).findViewById(viewId);
        // Yields the drawable resource id the image was set from, so it can be compared with
        // R.drawable constants.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void updateShowsTheLayoutWithItsButtons() {
        View widget = widgets.getViewFor(widgetId);
        for (int id : new int[]{R.id.wgt_launch_app, R.id.wgt_caller_pref, R.id.wgt_sms_pref, R.id.wgt_time_pref, R.id.wgt_all_app}) {
            assertTrue(widget.findViewById(id).hasOnClickListeners());
        }
        assertEquals(R.drawable.ic_switch_on_wid, imageOf(R.id.wgt_caller_pref_image5));
        assertEquals(R.drawable.widget_callannounce, imageOf(R.id.wgt_caller_pref_image1));
        assertEquals(R.drawable.widget_appannounce_dis, imageOf(R.id.wgt_caller_pref_image4));
    }

    @Test
    public void buttonIntentFlipsTheAnnouncerAndItsImages() throws Exception {
        PendingIntent toggle = AppWidgetProvider.getTogglePendingIntent(context, 10);
        toggle.send();
        // The PendingIntent's broadcast is only queued; idle delivers it before the checks.
        idle();
        // The default here is true, so reading false proves the receiver wrote the key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AppWidgetReceiver.PREF_ENABLED_KEY, true));
        assertEquals(R.drawable.ic_switch_off_wid, imageOf(R.id.wgt_caller_pref_image5));
        assertEquals(R.drawable.widget_callannounce_dis, imageOf(R.id.wgt_caller_pref_image1));
        assertEquals(R.drawable.off_state, imageOf(R.id.wgt_caller_state));

        // A second toggle must restore the enabled state and its images.
        toggle.send();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AppWidgetReceiver.PREF_ENABLED_KEY, true));
        assertEquals(R.drawable.ic_switch_on_wid, imageOf(R.id.wgt_caller_pref_image5));
        assertEquals(R.drawable.widget_callannounce, imageOf(R.id.wgt_caller_pref_image1));
    }

    @Test
    public void clockReceiverSpeaksTheTime() {
        context.sendBroadcast(new Intent(context, AppClockReciever.class));
        idle();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow never calls the listener itself, so nothing is spoken until this call.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        // Expects 12-hour speech such as "3 hours 7 minutes PM" or "1 hour 1 minute AM"; the
        // failure message shows the actual text.
        assertTrue(shadowOf(speech).getLastSpokenText(), shadowOf(speech).getLastSpokenText()
                .matches("([1-9]|1[0-2]) hours? [0-9]{1,2} minutes? (AM|PM)"));
    }
}
