/*
 * Opens local settings through openLocalSettings, which starts one speaker and the feedback server
 * and points the app at the server. The test then fills the debug-log form and checks what the
 * server stored and what the app shows. openLocalSettings and stop are static and keep the servers
 * in static fields so FeedbackTimeoutTest and TicketFormTest reuse them, and every test that calls
 * openLocalSettings must call stop afterwards.
 */
package com.galsaza.view.pagesdevcenter.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.AppConfig;
import standin.feedback.FeedbackStandIn;
import standin.speaker.SpeakerStandIn;

/**
 * Local settings and feedback: from the menu's local settings, the debug-log page sends the
 * user's report to the feedback server with the speaker's log, and shows the ticket it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Static so the other feedback tests start and stop through this class; set by
     * openLocalSettings and read by stop.
     */
    static List<SpeakerStandIn> speakers;
    static FeedbackStandIn feedback;

    @After
    public void stopServers() {
        stop();
    }

    /**
     * Must follow openLocalSettings, which sets both fields; stops the speakers first, then the
     * feedback server.
     */
    static void stop() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
        feedback.stop();
    }

    /** Starts the app with a speaker and the feedback server, picks the speaker, opens the feedback menu. */
    static LocalSettingActivity openLocalSettings() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        feedback = FeedbackStandIn.start();
        // The feedback address reaches the app through this system property, set here before the
        // app is launched.
        System.setProperty("feedback.host", feedback.getHost());
        // The feedback row of local settings is shown in debug builds only.
        AppConfig.debugMode = true;
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        // Waits about 10 s for a vsong_album view to appear; findViewById takes the first one,
        // which belongs to the only speaker.
        for (int i = 0; i < 100 && main.findViewById(R.id.vsong_album) == null; i++) {
            AppHarness.waitFor(100);
        }
        main.findViewById(R.id.vsong_album).performClick();
        // vset_local only records an intent; the settings activity is built from it.
        main.findViewById(R.id.vset_local).performClick();
        Intent started = shadowOf(WAApplication.instance).getNextStartedActivity();
        LocalSettingActivity settings = Robolectric.buildActivity(LocalSettingActivity.class, started).setup().get();
        // Switches the settings screen to the feedback menu; the short wait lets that change run
        // before the test goes on.
        settings.findViewById(R.id.rl_feedback).performClick();
        AppHarness.waitFor(100);
        return settings;
    }

    @Test
    public void debugLogReportReachesFeedbackServerWithTheSpeakersLog() throws Exception {
        LocalSettingActivity settings = openLocalSettings();
        settings.findViewById(R.id.rl_send_debug_log).performClick();
        AppHarness.waitFor(100);
        ((EditText) settings.findViewById(R.id.et_subject)).setText("No sound");
        ((EditText) settings.findViewById(R.id.et_email)).setText("me@example.org");
        ((EditText) settings.findViewById(R.id.et_desc)).setText("Silent after update");
        settings.findViewById(R.id.btn_submit).performClick();
        // An OkDialog marks the end of the send, so the server's state is read only after it
        // appears or after up to 15 s.
        for (int i = 0; i < 150 && !(ShadowDialog.getLatestDialog() instanceof OkDialog); i++) {
            AppHarness.waitFor(100);
        }

        List<Map<String, String>> reports = feedback.getReports();
        assertEquals(1, reports.size());
        assertEquals("No sound", reports.get(0).get("subject"));
        assertEquals("me@example.org", reports.get(0).get("email"));
        // The uploaded log's name must begin with master- followed by the speaker's name.
        assertTrue(feedback.getLogNames().toString(), feedback.getLogNames().get(0).startsWith("master-Den-"));
        Dialog ticket = ShadowDialog.getLatestDialog();
        // In this dialog valias holds the message text, which joins the ticket number and the
        // subject.
        assertEquals("Ticket #1: No sound", ((TextView) ticket.findViewById(R.id.valias)).getText().toString());
        ticket.findViewById(R.id.vconfirm).performClick();
        AppHarness.waitFor(100);
        // The ticket's button leaves the page, back to the feedback menu.
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.vcontent) instanceof FeedbackFragment);
    }
}
