/*
 * Robolectric tests of the settings screens, each driving the fragment that the hosting activity
 * shows in fragment_container. They cover the announcer switch's log entry, reset, the
 * notification-access dialog, and the installed-apps list with its stored checks. They also cover
 * the repeat-value dialog and its reset, the TTS engine and language entries, the test screen's
 * speech, the ringer-mode screen, and the time picker of a time preference.
 */
package com.ixbevia.technology;

import static com.ixbevia.technology.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.annoucer.AppLocaleLanguage;
import com.ixbevia.technology.annoucer.AppSettings;
import com.ixbevia.technology.annoucer.AppTtsSettings;
import com.ixbevia.technology.annoucer.AppTtsSettingsTest;
import com.ixbevia.technology.annoucer.TimePreference;
import com.ixbevia.technology.database.AppDatabaseHelper;
import com.ixbevia.technology.holder.AppViewHolder;
import com.ixbevia.technology.preferences.AppPreferences;
import com.ixbevia.technology.ttssettings.DataTtsSettingsFragment;
import com.ixbevia.technology.ttssettings.RingerModeSettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void reset() {
        // Shared singletons are reset so stored state from one test does not carry over to the
        // next.
        TestSupport.resetSingletons();
    }

    /**
     * Returns whichever preference fragment currently fills fragment_container, so after
     * navigation it is the new screen.
     */
    private static PreferenceFragmentCompat shownFragment(androidx.fragment.app.FragmentActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void announcerSwitchLogsItsEvent() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        shownFragment(settings).findPreference("announcer_enabled").performClick();
        // Any INFO entry under the AnnouncerApp tag counts.
        assertTrue(ShadowLog.getLogsForTag("AnnouncerApp").stream().anyMatch(log -> log.type == Log.INFO));
    }

    @Test
    public void resetRemovesTheStoredSettings() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        // Stores a value first so the reset has something to remove; afterwards the default
        // preferences must lack that key.
        AppPreferences.getInstance(settings).setBoolean("", false);
        shownFragment(settings).findPreference("reset_settings").performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).contains(""));
    }

    @Test
    public void notificationAccessOkOpensTheSystemSettings() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        shownFragment(settings).findPreference("notification_access").performClick();
        // Idling runs the posted work, so the dialog exists before it is fetched.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must have a bold typeface before it is pressed.
        assertEquals(Typeface.DEFAULT_BOLD, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getTypeface());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void appsListShowsAnInstalledAppAndKeepsItsCheck() {
        // Registers a launcher activity of a test package with the shadow package manager so the
        // apps list includes it.
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName reader = new ComponentName("org.example.reader", "org.example.reader.Main");
        packages.addActivityIfNotPresent(reader);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(reader, launcher);

        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.app_list);
        list.measure(0, 0);
        // A tall layout lets rows get view holders; the loop keeps the row whose checkbox tag is
        // that package name.
        list.layout(0, 0, 480, 4000);
        AppViewHolder row = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AppViewHolder holder = (AppViewHolder) list.findViewHolderForAdapterPosition(i);
            if ("org.example.reader".equals(holder.getCheckBox().getTag())) {
                row = holder;
            }
        }
        AppDatabaseHelper db = new AppDatabaseHelper(context);
        // The package's database row holds 0 before the click and 1 after it.
        assertEquals(0, storedValue(db, "org.example.reader"));
        row.itemView.performClick();
        assertTrue(row.getCheckBox().isChecked());
        assertEquals(1, storedValue(db, "org.example.reader"));
        // Rebinding the same holder must not undo the check or the stored 1.
        list.getAdapter().bindViewHolder(row, row.getAdapterPosition());
        assertTrue(row.getCheckBox().isChecked());
        assertEquals(1, storedValue(db, "org.example.reader"));
        db.close();
    }

    /**
     * Reads the second column of the first row matching the package; the assertion fails if there
     * is none, and try-with-resources closes the cursor.
     */
    private static int storedValue(AppDatabaseHelper db, String packageName) {
        try (Cursor cursor = db.queryCursor(AppDatabaseHelper.COLUMN_KEY + " = ?", new String[]{packageName})) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(1);
        }
    }

    @Test
    public void valueDialogOkShowsTheValueAndResetClearsIt() {
        AppTtsSettings tts = Robolectric.buildActivity(AppTtsSettings.class).setup().get();
        PreferenceFragmentCompat fragment = shownFragment(tts);
        fragment.findPreference("repeat_value").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 is "2" in the dialog, and OK puts that value into the summary.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2", fragment.findPreference("repeat_value").getSummary().toString());

        // Reset must clear the summary back to null.
        fragment.findPreference("tts_reset").performClick();
        assertNull(fragment.findPreference("repeat_value").getSummary());
    }

    @Test
    public void ttsEntriesOpenTheEngineSettingsAndTheLanguageSetUp() {
        AppTtsSettings tts = Robolectric.buildActivity(AppTtsSettings.class).setup().get();
        shownFragment(tts).findPreference("tts_engine").performClick();
        // The engine entry fires the platform TTS settings action, and the language entry opens
        // the app's language set-up screen.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(tts).getNextStartedActivity().getAction());
        shownFragment(tts).findPreference("tts_language").performClick();
        assertEquals(AppLocaleLanguage.class.getName(), shadowOf(tts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testScreenSpeaksItsLine() {
        AppTtsSettingsTest test = Robolectric.buildActivity(AppTtsSettingsTest.class).setup().get();
        idle();
        // The screen shows the English test line and, once the engine reports SUCCESS to its init
        // listener, speaks exactly that line.
        String line = test.getString(R.string.test_line_en);
        assertEquals(line, ((TextView) test.findViewById(R.id.test_line)).getText().toString());
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals(line, shadowOf(speech).getLastSpokenText());
    }

    @Test
    public void ringerModeScreenOpensFromSettings() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        // Clicking ringer_mode swaps the shown fragment once the pending transaction runs.
        shownFragment(settings).findPreference("ringer_mode").performClick();
        idle();
        assertTrue(shownFragment(settings) instanceof RingerModeSettingsFragment);
    }

    @Test
    public void timePickerSetsTheTimeOfItsPreference() {
        AppTtsSettings host = Robolectric.buildActivity(AppTtsSettings.class).setup().get();
        DataTtsSettingsFragment time = new DataTtsSettingsFragment();
        // Created only: its onStart looks its preferences up by hidden keys
        host.getSupportFragmentManager().beginTransaction().add(time, "time")
                .setMaxLifecycle(time, Lifecycle.State.CREATED).commitNow();
        // The start time preference reads 8 hours before the picker opens.
        TimePreference start = time.findPreference("time_start");
        assertEquals(8, start.hours);
        // Opening the preference's dialog through the fragment shows a TimePickerDialog; setting
        // 9:30 and pressing OK must reach the preference's hours and minutes.
        time.onDisplayPreferenceDialog(start);
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(9, start.hours);
        assertEquals(30, start.minutes);
    }
}
