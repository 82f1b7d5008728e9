/*
 * Drives the alarm editor end to end against a SpeakerStandIn. A preset is first stored on the
 * speaker with a direct SOAP call, and the alarm screen is then opened for that speaker. An alarm
 * is built from the preset and a time, and both its addition and its deletion are checked in the
 * speaker's received actions and in the alarm list. A TtpodStandIn answers the chart requests the
 * music menu makes; its host is passed through ChannelLoader.HOST_PROPERTY, which @After clears so
 * later tests do not see it. Speaker-side steps are awaited with waitForAction, and fixed
 * waitFor(200) pauses let each fragment change settle between clicks.
 */
package com.galsaza.view.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.speaker.SpeakerStandIn;
import standin.ttpod.TtpodStandIn;

/**
 * An alarm made in the alarm editor (time, a preset as its music) reaches the speaker and
 * shows in the alarm list; deleting it removes it from the speaker and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    List<SpeakerStandIn> speakers;
    TtpodStandIn ttpod;

    @After
    public void stopSpeakers() {
        // The property is cleared first and ttpod is null-checked, so cleanup still works when the
        // test fails before starting it.
        System.clearProperty(ChannelLoader.HOST_PROPERTY);
        if (ttpod != null) {
            ttpod.stop();
        }
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void alarmAddedInEditorReachesSpeakerAndListAndIsDeleted() throws Exception {
        speakers = AppHarness.startSpeakers("Bedroom");
        SpeakerStandIn bedroom = speakers.get(0);
        // The music menu asks the chart service too: here it reaches the catalogue stand-in, which has none.
        ttpod = TtpodStandIn.start();
        System.setProperty(ChannelLoader.HOST_PROPERTY, ttpod.getHost());
        // The preset is stored before launch, so the speaker already holds it when the app reads
        // its keys.
        storePreset(bedroom, "Morning Radio");
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        ListView devices = AppHarness.findList(main.getWindow().getDecorView(), com.galsaza.adapter.SortViewAdapter.class);
        for (int i = 0; i < 100 && !AppHarness.texts(devices).contains("Bedroom"); i++) {
            AppHarness.waitFor(100);
        }

        // The speaker's settings menu: its alarm entry is shown greyed out, so the alarm screen
        // is opened as that entry would open it, for the speaker the menu was opened for.
        AppHarness.shownRow(devices, "Bedroom").findViewById(R.id.vmenu_setting_device).performClick();
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        // The Alarm entry must be disabled in the popup; the alarm activity is therefore built
        // directly from an explicit intent.
        assertFalse(AppHarness.find(menu.getContentView(), TextView.class, "Alarm").isEnabled());
        menu.dismiss();
        AlarmSettingMainActivity alarms = Robolectric.buildActivity(AlarmSettingMainActivity.class,
                new Intent(main, AlarmSettingMainActivity.class)).setup().get();
        // Opening the screen first asks the speaker for its alarm list, and the list must start
        // empty.
        waitForAction(bedroom, "AlarmClock#GetAlarmList", 1);
        ListView list = (ListView) alarms.findViewById(R.id.listview_all_alarm);
        assertEquals(0, list.getAdapter().getCount());

        // Add: the speaker's first preset as its music (chosen, confirmed, back to the editor),
        // then 6:45 AM on the wheels, then done.
        alarms.findViewById(R.id.add_alarm).performClick();
        AppHarness.waitFor(200);
        alarms.findViewById(R.id.relative_music).performClick();
        AppHarness.waitFor(200);
        // current() returns whichever fragment now fills frag_alarm_main, so each lookup reaches
        // the page just shown: first the source list, then the preset keys, then the editor again.
        ListView sources = (ListView) current(alarms).getView().findViewById(R.id.frg_ttmusic_listview);
        String presets = WAApplication.instance.getString(R.string.preset_content);
        for (int i = 0; i < 100 && !rows(sources).contains(presets); i++) {
            AppHarness.waitFor(100);
        }
        clickRow(sources, presets);
        AppHarness.waitFor(200);
        ListView keys = (ListView) current(alarms).getView().findViewById(R.id.vlist1);
        for (int i = 0; i < 100 && !rows(keys).contains("Morning Radio"); i++) {
            AppHarness.waitFor(100);
        }
        clickRow(keys, "Morning Radio");
        // vmore1 confirms the chosen key and vback returns to the editor.
        current(alarms).getView().findViewById(R.id.vmore1).performClick();
        AppHarness.waitFor(200);
        current(alarms).getView().findViewById(R.id.vback).performClick();
        AppHarness.waitFor(200);
        // The wheels are set by index; indexes 0, 5 and 45 are expected to produce the "6:45" row
        // asserted below.
        View editor = current(alarms).getView();
        ((PickerScrollView) editor.findViewById(R.id.pickerscrlllview)).setSelected(0);
        ((PickerScrollView) editor.findViewById(R.id.pickerscrlllview1)).setSelected(5);
        ((PickerScrollView) editor.findViewById(R.id.pickerscrlllview2)).setSelected(45);
        editor.findViewById(R.id.set_alarm_achieve).performClick();
        waitForAction(bedroom, "AlarmClock#SetAlarm", 1);
        for (int i = 0; i < 100 && !rows(list).contains("6:45"); i++) {
            AppHarness.waitFor(100);
        }
        // The joined row texts serve as the failure message, showing what the list held.
        assertTrue(rows(list), rows(list).contains("6:45"));
        assertEquals(1, list.getAdapter().getCount());

        // Delete it with the row's delete button.
        list.getAdapter().getView(0, null, list).findViewById(R.id.valarm_delete).performClick();
        // The delete button comes from a row view built fresh for position 0, and the speaker must
        // then receive DeleteAlarm once.
        waitForAction(bedroom, "AlarmClock#DeleteAlarm", 1);
        for (int i = 0; i < 100 && list.getAdapter().getCount() > 0; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(0, list.getAdapter().getCount());
        // The count is taken before leaving; at least two GetAlarmList requests means the list was
        // asked for again after the first load.
        int queries = count(bedroom, "AlarmClock#GetAlarmList");
        alarms.findViewById(R.id.set_alarm_done).performClick();
        assertTrue(alarms.isFinishing());
        assertTrue(queries >= 2);
    }

    /** The speaker's first preset key, as saving a preset on the speaker leaves it. */
    static void storePreset(SpeakerStandIn speaker, String name) throws Exception {
        // The key list is escaped with &lt; and &gt;, so it travels as text inside QueueContext
        // rather than as nested XML elements.
        String keys = "&lt;KeyList&gt;&lt;Key index=\"1\" name=\"" + name
                + "\" source=\"TuneIn\" url=\"http://127.0.0.1/radio\" radio=\"1\"/&gt;&lt;/KeyList&gt;";
        String body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<u:SetKeyMapping xmlns:u=\"urn:schemas-upnp-org:service:PlayQueue:1\"><QueueContext>" + keys
                + "</QueueContext></u:SetKeyMapping></s:Body></s:Envelope>";
        // POSTs a UPnP SetKeyMapping action to the speaker's PlayQueue control URL; a 200 response
        // is required.
        HttpURLConnection post = (HttpURLConnection) new URL("http://" + speaker.getHost() + "/upnp/control/PlayQueue").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("SOAPACTION", "\"urn:schemas-upnp-org:service:PlayQueue:1#SetKeyMapping\"");
        post.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        OutputStream out = post.getOutputStream();
        out.write(body.getBytes(StandardCharsets.UTF_8));
        out.close();
        assertEquals(200, post.getResponseCode());
        // The body is read to the end before closing, so the exchange is complete before the test
        // goes on.
        InputStream in = post.getInputStream();
        while (in.read() >= 0) {
        }
        in.close();
    }

    static Fragment current(AlarmSettingMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_alarm_main);
    }

    /**
     * Counts exact matches only, so an entry with any extra text is not counted.
     */
    static int count(SpeakerStandIn speaker, String action) {
        int n = 0;
        for (String received : speaker.getReceived()) {
            n += received.equals(action) ? 1 : 0;
        }
        return n;
    }

    /**
     * Polls up to 150 times until action has been received at least times times, and fails with
     * the whole received log as the message. It then waits 300 more, so the app can handle the
     * reply.
     */
    static void waitForAction(SpeakerStandIn speaker, String action, int times) throws InterruptedException {
        for (int i = 0; i < 150 && count(speaker, action) < times; i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(speaker.getReceived().toString(), count(speaker, action) >= times);
        AppHarness.waitFor(300);
    }

    /** The texts of all rows of a list, as the user sees them when scrolling through it. */
    static String rows(ListView list) {
        StringBuilder texts = new StringBuilder();
        // Each row is built with getView and no recycled view; a null adapter yields an empty
        // string.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.append(AppHarness.texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return texts.toString();
    }

    /**
     * Clicks the first row whose texts contain text, passing its real position and item id; when
     * no row matches, it throws with all row texts in the message.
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
}
