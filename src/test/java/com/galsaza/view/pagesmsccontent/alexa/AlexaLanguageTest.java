/*
 * Checks that an Alexa language picked on the speaker's About page is sent to the speaker and then
 * shown in the page's Alexa language row. The test opens the device menu, taps its About entry and
 * waits until the speaker's status has reported a language. It then builds the About activity by
 * hand from the intent the app queued and taps the language row until the language dialog appears.
 * Finally it picks the UK entry and checks both the row and the speaker's own answer to
 * alexaGetLanguage. The speaker field is shared with the @After method, which stops it.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceMenuItem;
import com.galsaza.view.pagesdevconfig.AboutDeviceActivity;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The Alexa language: the language picked in the dialog of the speaker's About page
 * reaches the speaker and shows on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlexaLanguageTest {
    /**
     * Assigned inside the test and stopped in stop(), so each run starts and ends its own speaker.
     */
    SpeakerStandIn speaker;

    @After
    public void stop() {
        speaker.stop();
    }

    @Test
    public void languagePickedOnTheAboutPageReachesTheSpeaker() throws Exception {
        speaker = AppHarness.startSpeakers("Den").get(0);
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        // The settings button exists only once the device list has loaded, so it is polled for
        // before it is tapped.
        for (int i = 0; i < 100 && main.findViewById(R.id.vmenu_setting_device) == null; i++) {
            AppHarness.waitFor(100);
        }
        main.findViewById(R.id.vmenu_setting_device).performClick();
        // The device menu opens as a popup, and Robolectric records the most recent one on the
        // application.
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        // The About entry is matched by its displayed label, which is the string-array entry at
        // index DeviceMenuItem.TYPE_ABOUT, not by its position in the popup.
        String about = WAApplication.instance.getResources().getStringArray(R.array.devicemanage_devicehome_setting)[DeviceMenuItem.TYPE_ABOUT];
        for (View entry : menu.getContentView().getTouchables()) {
            if (entry instanceof TextView && about.equals(((TextView) entry).getText().toString())) {
                entry.performClick();
            }
        }
        // The popup is closed by hand so it does not stay open over the page that is built next.
        menu.dismiss();
        // The page offers the language of a speaker whose status has reported one.
        for (int i = 0; i < 100 && (WAApplication.instance.deviceInfo == null
                || WAApplication.instance.deviceInfo.devStatus.alexaLanguage.length() == 0); i++) {
            AppHarness.waitFor(100);
        }
        // Pauses the main activity as the system would when another activity comes to the front,
        // before the queued About intent is taken.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Robolectric queues started intents instead of launching them, so the test builds the
        // activity itself from the intent's component class.
        Intent started = shadowOf(WAApplication.instance).getNextStartedActivity();
        AboutDeviceActivity page = (AboutDeviceActivity) Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        ListView info = (ListView) page.findViewById(R.id.vlist);
        String label = page.getString(R.string.devproperty_AlexaLanguage);
        // The Alexa language row appears only after the page's list has filled, and row() returns
        // an empty list until then.
        for (int i = 0; i < 100 && row(info, label).isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        // The row opens the language dialog once the speaker's status has come; a slow status
        // leaves the first tap without a dialog, so the row is tapped again until one shows.
        String uk = page.getString(R.string.alexa_language_2);
        View choice = null;
        // Each of the up to 100 passes taps every row that shows the label, then looks through all
        // shown dialogs for the one holding dlg_alexa_uk and takes its TextView that reads the UK
        // language.
        for (int t = 0; t < 100 && choice == null; t++) {
            for (int i = 0; i < info.getAdapter().getCount(); i++) {
                // Builds a fresh view for each position, so every tap goes to a view made just for
                // that pass.
                View row = info.getAdapter().getView(i, null, info);
                if (AppHarness.texts(row).contains(label)) {
                    info.performItemClick(row, i, info.getAdapter().getItemId(i));
                }
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.dlg_alexa_uk) != null) {
                    choice = AppHarness.find(dialog.getWindow().getDecorView(), TextView.class, uk);
                }
            }
            // Waits only when no dialog has appeared yet, so the loop ends right after the pass
            // that finds the choice.
            if (choice == null) {
                AppHarness.waitFor(100);
            }
        }
        choice.performClick();
        // The row is polled until its texts include the UK label, which shows that the page
        // updated after the speaker accepted the choice.
        for (int i = 0; i < 100 && !row(info, label).contains(uk); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(row(info, label).toString(), row(info, label).contains(uk));
        // The speaker must answer "en-GB" to alexaGetLanguage, so the choice reached the speaker
        // as well as the page.
        assertEquals("en-GB", AlexaSignInTest.alexa(speaker, "alexaGetLanguage"));
    }

    /** The texts of the row that shows label. */
    static List<String> row(ListView list, String label) {
        // Scans every adapter position and builds its view from scratch, then returns the texts of
        // the first row that contains the label. For example, with rows ["Name","Den"] and
        // [label,"English"], it returns the second list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = AppHarness.texts(list.getAdapter().getView(i, null, list));
            if (texts.contains(label)) {
                return texts;
            }
        }
        // When no row shows the label yet, it returns an empty list, which is what the callers'
        // polling loops wait on.
        return java.util.Collections.emptyList();
    }
}
