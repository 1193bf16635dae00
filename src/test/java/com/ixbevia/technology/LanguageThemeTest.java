/*
 * Robolectric tests for the language and theme screens. Choosing a language row checks only that
 * row, stores its code and shows its name. The install button starts the TTS voice-data install
 * and switches the screen to its verifying state. A picked theme is confirmed through a dialog,
 * applied, and restored from preferences when the application is created again.
 */
package com.ixbevia.technology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.annoucer.AnnouncerApp;
import com.ixbevia.technology.annoucer.AppLocaleLanguage;
import com.ixbevia.technology.annoucer.AppThemes;
import com.ixbevia.technology.preferences.IconLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageThemeTest {

    @Before
    public void reset() {
        // Each test starts from fresh singletons and the base theme, because the theme test
        // changes IconLoader.themeResId.
        TestSupport.resetSingletons();
        IconLoader.themeResId = R.style.AppTheme;
    }

    @Test
    public void languageRowClickChecksThatRowAloneAndStoresItsCode() {
        AppLocaleLanguage setUp = Robolectric.buildActivity(AppLocaleLanguage.class).setup().get();
        ViewGroup rows = setUp.findViewById(R.id.language_list);
        // Row 2 is picked; afterwards every row but that one must hide its check mark.
        rows.getChildAt(2).performClick();
        for (int i = 0; i < rows.getChildCount(); i++) {
            int expected = i == 2 ? View.VISIBLE : View.INVISIBLE;
            assertEquals(expected, rows.getChildAt(i).findViewById(R.id.language_check).getVisibility());
        }
        // The stored code must be the one at the same index in IconLoader.languageCodes.
        assertEquals(IconLoader.languageCodes[2], AppLocaleLanguage.getLanguage(setUp));
        assertEquals(((TextView) rows.getChildAt(2).findViewById(R.id.language_name)).getText(),
                ((TextView) setUp.findViewById(R.id.status_text)).getText());
    }

    @Test
    public void installButtonStartsTheVoiceDataInstall() {
        AppLocaleLanguage setUp = Robolectric.buildActivity(AppLocaleLanguage.class).setup().get();
        TextView install = setUp.findViewById(R.id.action_text);
        install.performClick();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(setUp).getNextStartedActivity().getAction());
        assertEquals(setUp.getString(R.string.install_txt), ((TextView) setUp.findViewById(R.id.status_text)).getText().toString());
        assertEquals(setUp.getString(R.string.verify), install.getText().toString());
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void pickedThemeIsStoredAppliedAndKeptOverARestart() {
        AppThemes themes = Robolectric.buildActivity(AppThemes.class).setup().get();
        RecyclerView list = themes.findViewById(R.id.theme_list);
        // Measured and laid out by hand so the RecyclerView creates view holders the test can look
        // up by position.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The base theme is preselected at position 0 before any click.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.theme_check).getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking theme 1 opens a confirmation; its OK button stores and applies the theme and
        // finishes the screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(R.style.AppTheme_Green, IconLoader.themeResId);
        assertTrue(themes.isFinishing());

        // Setting the base theme back and rerunning the application's onCreate shows that the
        // choice is reloaded from the stored "app_theme" value "1".
        IconLoader.themeResId = R.style.AppTheme;
        AnnouncerApp app = (AnnouncerApp) RuntimeEnvironment.getApplication();
        app.onCreate();
        assertEquals(R.style.AppTheme_Green, IconLoader.themeResId);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("app_theme", null));
    }
}
