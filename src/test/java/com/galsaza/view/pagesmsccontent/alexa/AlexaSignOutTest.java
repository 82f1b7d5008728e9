package com.galsaza.view.pagesmsccontent.alexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.MenuEntryJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import standin.speaker.SpeakerStandIn;

/**
 * Job 25, Alexa sign-out: the menu's Amazon entry of a speaker that holds an Alexa sign-in opens
 * the account page; its sign-out, confirmed, signs the speaker out and leads to the page that
 * starts a new sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AlexaSignOutTest extends MenuEntryJob {
    @Override
    protected void prepare(SpeakerStandIn speaker) throws Exception {
        alexa(speaker, "setAlexaToken:tok:ref");
    }

    @Override
    protected int[] sources() {
        return new int[0];
    }

    static String alexa(SpeakerStandIn speaker, String command) throws Exception {
        InputStream in = new URL("http://" + speaker.getHost() + "/httpapi.asp?command=" + command).openStream();
        String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return reply;
    }

    @Test
    public void signOutFromTheMenuEntry() throws Exception {
        AlexaLogoutFragment account = (AlexaLogoutFragment) openEntry(main.getString(R.string.amazon), AlexaLogoutFragment.class);
        account.getView().findViewById(R.id.vbtn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.voption).performClick();
        waitForTop(AlexaReadyFragment.class);
        assertTrue(speaker.getReceived().contains("alexaLogout"));
        assertEquals("Failed", alexa(speaker, "getAlexaAccount:ALEXA"));
    }
}
