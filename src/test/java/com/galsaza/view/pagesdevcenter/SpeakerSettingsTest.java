/*
 * Walks three settings screens of one speaker, each opened from the device row's settings popup by
 * open() and closed through back(). open() pauses the main activity and builds the started screen
 * from the recorded intent. back() waits for that screen to finish and then resumes main, so every
 * open must be followed by back before the next one. Each step checks a command the speaker
 * received (restoreToDefault, setShutdown:1800) or its new name. rows and clickRow work on
 * adapter-built rows, so rows off the screen count too.
 */
package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
 * The speaker's settings, opened from the device list's settings menu: About shows the
 * firmware version the speaker reports, the sleep timer and the restore of factory settings reach
 * the speaker, and a new name reaches it and shows in the device list.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerSettingsTest {
    List<SpeakerStandIn> speakers;
    /**
     * Kept as fields because open() and back() pause and resume this activity, and open() looks up
     * rows in this list.
     */
    MusicContentPagersActivity main;
    ListView devices;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void settingsMenuRenamesShowsAboutSetsSleepTimerAndRestores() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        den.setCapability(0x400000);
        main = AppHarness.openMain(AppHarness.launch());
        devices = AppHarness.findList(main.getWindow().getDecorView(), com.galsaza.adapter.SortViewAdapter.class);
        for (int i = 0; i < 100 && !AppHarness.texts(devices).contains("Den"); i++) {
            AppHarness.waitFor(100);
        }

        // About: the firmware version from the speaker's status.
        AboutDeviceActivity about = (AboutDeviceActivity) open("Den", DeviceMenuItem.TYPE_ABOUT);
        ListView info = (ListView) about.findViewById(R.id.vlist);
        String firmware = getString(R.string.devproperty_FirmwareVersion);
        // rows() is used rather than AppHarness.texts so that rows outside the visible area count
        // as well.
        for (int i = 0; i < 100 && !rows(info).contains(firmware); i++) {
            AppHarness.waitFor(100);
        }
        // The speaker reports 4.6.1.1; the page shows the release, its first three numbers.
        assertTrue(rows(info), rows(info).contains("[" + firmware + ", 4.6.1]"));

        // Restore factory settings, confirmed in its dialog.
        clickRow(info, getString(R.string.devproperty_RestoreFactorySettings));
        // The confirm dialog is the latest dialog Robolectric has seen; its vconfirm click is what
        // must send restoreToDefault.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.vconfirm).performClick();
        for (int i = 0; i < 100 && !den.getReceived().contains("restoreToDefault"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(den.getReceived().contains("restoreToDefault"));
        // Waits for About to finish, then resumes main so the next open() starts from a resumed
        // main screen.
        back(about);

        // Sleep timer: 30 minutes.
        ShutdownDeviceActivity sleep = (ShutdownDeviceActivity) open("Den", DeviceMenuItem.TYPE_SHUTDOWN);
        ListView times = AppHarness.findList(sleep.getWindow().getDecorView(), null);
        // The row text is 30 joined to the unit label; 30 minutes must reach the speaker as
        // setShutdown:1800, that is 30 × 60 seconds.
        clickRow(times, "30" + getString(R.string.audioplay_timer_009));
        for (int i = 0; i < 100 && !den.getReceived().contains("setShutdown:1800"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(den.getReceived().toString(), den.getReceived().contains("setShutdown:1800"));
        // onBackPressed is what closes this screen; back() then waits for isFinishing.
        sleep.onBackPressed();
        back(sleep);

        // Rename: a name of one's own, typed in the editor, then Finish.
        AliasSettingActivity alias = (AliasSettingActivity) open("Den", DeviceMenuItem.TYPE_ALIAS);
        ListView names = (ListView) alias.findViewById(R.id.vlist);
        // Row 0 opens the name editor dialog.
        names.performItemClick(names.getChildAt(0), 0, 0);
        Dialog editor = ShadowDialog.getLatestDialog();
        // A name that a speaker already has (in any case) is refused.
        ((EditText) editor.findViewById(R.id.valias)).setText("DEN");
        editor.findViewById(R.id.vconfirm).performClick();
        // The refused name must not appear in any row, off-screen rows included.
        assertFalse(rows(names).contains("DEN"));
        names.performItemClick(names.getChildAt(0), 0, 0);
        ((EditText) editor.findViewById(R.id.valias)).setText("Music Room");
        editor.findViewById(R.id.vconfirm).performClick();
        // vmore is the Finish button; only after it must the speaker report the new name.
        alias.findViewById(R.id.vmore).performClick();
        back(alias);
        // Waits up to 150 × 100 ms, longer than the other waits, for the rename to come back to
        // the device list.
        for (int i = 0; i < 150 && !AppHarness.texts(devices).contains("Music Room"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("Music Room", den.getName());
        assertTrue(AppHarness.texts(devices).toString(), AppHarness.texts(devices).contains("Music Room"));
    }

    /** Opens the settings menu of the speaker's row and picks an entry; gives the screen it opens. */
    Activity open(String speaker, int entry) {
        // The row's settings button shows a PopupWindow, which is taken as the latest one recorded
        // on the application's shadow.
        AppHarness.shownRow(devices, speaker).findViewById(R.id.vmenu_setting_device).performClick();
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        // entry indexes this title array, so each DeviceMenuItem.TYPE_* value passed in must match
        // the position of its entry in devicemanage_devicehome_setting.
        String[] titles = WAApplication.instance.getResources().getStringArray(R.array.devicemanage_devicehome_setting);
        clickText(menu.getContentView(), titles[entry]);
        menu.dismiss();
        // Pausing main here pairs with the resume in back(), which keeps main's lifecycle balanced
        // across repeated opens.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // The menu click only records an intent; the screen's class is read from it, and the
        // screen is built with that intent so it gets the intent's extras.
        Intent started = shadowOf(WAApplication.instance).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) classOf(started);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Waits for a settings screen to close and shows the main screen again. */
    void back(Activity screen) throws InterruptedException {
        for (int i = 0; i < 150 && !screen.isFinishing(); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(screen.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    /**
     * Turns a missing class into an AssertionError so the test fails without callers handling a
     * checked exception.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String getString(int id) {
        return WAApplication.instance.getString(id);
    }

    /** The texts of all rows of a list, as the user sees them when scrolling through it. */
    static String rows(ListView list) {
        // Each row adds the string form of its texts and a newline, so a row appears as [label,
        // value], which is the shape the firmware assertion matches.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.append(AppHarness.texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return texts.toString();
    }

    /**
     * Clicks the first row, in adapter order, whose texts contain text, passing the adapter's id
     * for it; with no match it fails and lists every row.
     */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppHarness.texts(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /**
     * Looks for a TextView with the given text below view; null means none, and the failure
     * message lists every text found.
     */
    static void clickText(View view, String text) {
        View found = AppHarness.find(view, TextView.class, text);
        if (found == null) {
            throw new AssertionError("no " + text + " in " + AppHarness.texts(view));
        }
        found.performClick();
    }
}
