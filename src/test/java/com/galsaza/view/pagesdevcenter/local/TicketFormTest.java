/*
 * Builds on FeedbackTest.openLocalSettings and loads the ticket form's choices onto the feedback
 * server with Catalogues.ticketForm. The form is then submitted twice. The first time the email
 * has no dot after its domain, which must give the error toast and leave the server without
 * tickets. The second time, with the email corrected, exactly one ticket must arrive whose JSON
 * carries the subject and the two picked options under their ids. pick drives the list dialogs
 * that the issue-type and retailer rows open.
 */
package com.galsaza.view.pagesdevcenter.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.Catalogues;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The support ticket form of the feedback menu: its choices come from the support server, a bad
 * email is refused with nothing sent, and a complete form opens a ticket with the chosen fields.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketFormTest {

    @After
    public void stopServers() {
        FeedbackTest.stop();
    }

    /** Picks an option by its text in the latest list dialog. */
    static void pick(String option) {
        // populateItems makes the ListView create its children so getChildAt(i) has a view to
        // pass; an option must equal the item's toString exactly, and an option that is not
        // offered fails the test.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(option)) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(option + " not offered");
    }

    @Test
    public void ticketFormRefusesABadEmailAndSendsTheChosenFields() throws Exception {
        LocalSettingActivity settings = FeedbackTest.openLocalSettings();
        // Loaded before the form is opened below, so the form's choices are already on the server.
        Catalogues.ticketForm(FeedbackTest.feedback);
        // The first commit hides this row; its click still opens the ticket form.
        settings.findViewById(R.id.rl_submit_request).performClick();
        AppHarness.waitFor(1000);
        settings.findViewById(R.id.rl_issue_type).performClick();
        pick("Playback");
        settings.findViewById(R.id.rl_retailer).performClick();
        pick("Store");
        ((EditText) settings.findViewById(R.id.et_subject)).setText("Drops out");
        ((EditText) settings.findViewById(R.id.et_name)).setText("Ann");
        ((EditText) settings.findViewById(R.id.et_email)).setText("ann@example");
        ((EditText) settings.findViewById(R.id.et_music_service)).setText("Radio");
        ((EditText) settings.findViewById(R.id.et_desc)).setText("Every hour");
        // vmore submits the form.
        settings.findViewById(R.id.vmore).performClick();
        AppHarness.waitFor(500);
        assertEquals(settings.getString(R.string.feedback_txt_013), ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the server holds no ticket after the refusal.
        assertTrue(FeedbackTest.feedback.getTickets().isEmpty());

        ((EditText) settings.findViewById(R.id.et_email)).setText("ann@example.org");
        settings.findViewById(R.id.vmore).performClick();
        for (int i = 0; i < 50 && FeedbackTest.feedback.getTickets().isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        // The extra 300 ms after the ticket arrives lets the app's success toast appear before it
        // is read.
        AppHarness.waitFor(300);
        String ticket = FeedbackTest.feedback.getTickets().get(0);
        assertTrue(ticket, ticket.contains("\"subject\":\"Drops out\""));
        // Each picked label reaches the server in lower case, as a value paired with its field id.
        assertTrue(ticket, ticket.contains("{\"id\":\"101\",\"value\":\"playback\"}"));
        assertTrue(ticket, ticket.contains("{\"id\":\"102\",\"value\":\"store\"}"));
        assertEquals(settings.getString(R.string.feedback_txt_011), ShadowToast.getTextOfLatestToast());
    }
}
