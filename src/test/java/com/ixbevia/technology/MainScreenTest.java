/*
 * Robolectric tests of the main screen, started through the launcher intent. They cover the option
 * list and its status dots, option clicks that open their screens, and the drawer entry that
 * closes the drawer before starting its screen after a delay. They also cover the OK and Cancel
 * paths of the start-up language dialog and the intro option. Each test begins with reset
 * singletons and an idled main looper, so start-up work such as showing the dialog has already
 * run.
 */
package com.ixbevia.technology;

import static com.ixbevia.technology.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.annoucer.AppCallSettings;
import com.ixbevia.technology.annoucer.AppLocaleLanguage;
import com.ixbevia.technology.annoucer.AppMainScreen;
import com.ixbevia.technology.annoucer.AppThemes;
import com.ixbevia.technology.annoucer.AppTtsSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppMainScreen screen;

    @Before
    public void startFromLauncher() {
        TestSupport.resetSingletons();
        Context context = RuntimeEnvironment.getApplication();
        // Checks that the manifest's launcher entry is the main screen before building the
        // activity from that same intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppMainScreen.class.getName(), launch.getComponent().getClassName());
        screen = Robolectric.buildActivity(AppMainScreen.class, launch).setup().get();
        idle();
    }

    /**
     * Lays the list out by hand at 480 by 2000 pixels so rows get bound and
     * findViewHolderForAdapterPosition can return them.
     */
    private RecyclerView options() {
        RecyclerView list = screen.findViewById(R.id.option_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Reads the fill colour of a row's status dot from its GradientDrawable background.
     */
    private int dotColor(RecyclerView list, int position) {
        GradientDrawable dot = (GradientDrawable) list.findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.option_status).getBackground();
        // getColor returns a ColorStateList; its default colour is the dot's plain fill.
        return dot.getColor().getDefaultColor();
    }

    @Test
    public void optionsShowWithTheirStatusDots() {
        RecyclerView list = options();
        assertEquals(10, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.option_name);
        assertEquals("Call announcer", first.getText().toString());
        // Call is on by default, app notifications need notification access first
        assertEquals(Color.GREEN, dotColor(list, 0));
        assertEquals(Color.LTGRAY, dotColor(list, 2));
    }

    @Test
    public void optionClickStartsItsScreen() {
        RecyclerView list = options();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AppCallSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(AppTtsSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerEntryClosesDrawerAndStartsScreenAfterDelay() {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        Context context = RuntimeEnvironment.getApplication();
        // The navigation preferences file lacks the tested key until the drawer has been opened
        // once; opening it writes the key.
        assertFalse(context.getSharedPreferences("navigation", Context.MODE_PRIVATE).contains(""));
        drawer.openDrawer(Gravity.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertTrue(context.getSharedPreferences("navigation", Context.MODE_PRIVATE).contains(""));

        // The drawer fragment's root view is the ListView of entries, and entry 7 leads to the
        // themes screen.
        ListView entries = (ListView) screen.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).requireView();
        entries.performItemClick(null, 7, 7);
        idle();
        // Nothing starts right away; the screen is started only after a delay.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Advances the main looper by one second, past that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the closing slide is stepped when the drawer draws
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(AppThemes.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startupDialogOkOpensLanguageSetUp() {
        // The language dialog shown at start-up; row 3 is picked before either button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getListView().performItemClick(null, 3, 3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // OK stores the picked row's code, "fr" for row 3, then opens the language set-up screen.
        assertEquals("fr", AppLocaleLanguage.getLanguage(screen));
        assertEquals(AppLocaleLanguage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startupDialogCancelStaysOnMainScreenAndIsNotShownAgain() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 3, 3);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel stores no language, keeps the main screen open and starts nothing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).contains(AppLocaleLanguage.LANGUAGE_KEY));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A second main screen shows no new dialog: the latest dialog is still the cancelled one.
        Robolectric.buildActivity(AppMainScreen.class).setup();
        idle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void introOptionShowsTheIntroPage() {
        RecyclerView list = options();
        // Position 9 replaces the content frame with the intro page, whose first child reads
        // "Welcome".
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        idle();
        ViewGroup intro = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
        assertEquals("Welcome", ((TextView) intro.getChildAt(0)).getText().toString());
    }
}
