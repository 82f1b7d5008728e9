/*
 * Checks the full Alexa sign-in: the login page loads Amazon's authorization URL for a client
 * named after the speaker, the redirect's source gives the app a code, and the tokens the app gets
 * in exchange end up on the speaker. prepare() starts an AmazonStandIn and points the app at it
 * through the amazon.host property, and stopAmazon() undoes both. alexa() sends raw httpapi
 * commands to the speaker and is shared with the other Alexa tests. signInPage() is the common
 * path from the menu entry to the login fragment.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.MenuEntryJob;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.amazon.AmazonStandIn;
import standin.speaker.SpeakerStandIn;

/**
 * Alexa sign-in: from the menu's Amazon entry (through the sign-out to the page that starts
 * a sign-in) the sign-in page opens Amazon's sign-in (the stand-in behind amazon.host) for the
 * speaker's profile; its answer, as the page shows it, brings the code that the app trades for
 * tokens and hands to the speaker; the success page leads to the options page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlexaSignInTest extends MenuEntryJob {
    /**
     * Created in prepare() and stopped after each test.
     */
    AmazonStandIn amazon;

    @Override
    protected void prepare(SpeakerStandIn speaker) throws Exception {
        // A speaker that is already signed in is needed so that signInPage can go through the
        // sign-out to the page that starts a new sign-in.
        alexa(speaker, "setAlexaToken:tok:ref");
        amazon = AmazonStandIn.start();
        // Set before the app makes any Amazon request, and cleared in stopAmazon() so later tests
        // do not inherit it.
        System.setProperty("amazon.host", amazon.getHost());
    }

    @Override
    protected int[] sources() {
        return new int[0];
    }

    /**
     * Sends one command to the speaker's httpapi.asp and returns the whole reply body. The "\A"
     * delimiter reads everything as a single token, so an empty body would make next() throw
     * NoSuchElementException.
     */
    static String alexa(SpeakerStandIn speaker, String command) throws Exception {
        InputStream in = new URL("http://" + speaker.getHost() + "/httpapi.asp?command=" + command).openStream();
        String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return reply;
    }

    @After
    public void stopAmazon() {
        amazon.stop();
        System.clearProperty("amazon.host");
    }

    @Test
    public void signInFromTheMenuEntryHandsTheTokensToTheSpeaker() throws Exception {
        AmazonLoginFragment login = signInPage(main);
        String page = null;
        // The WebView loads its URL later, so the last loaded URL is polled until it is not null.
        for (int i = 0; i < 100 && (page = shadowOf(login.webView).getLastLoadedUrl()) == null; i++) {
            AppHarness.waitFor(100);
        }
        // The URL must be Amazon's /ap/oa page with a client_id that begins "standin-client-",
        // which shows the app built it for this AmazonStandIn.
        assertTrue(page, page.startsWith("http://" + amazon.getHost() + "/ap/oa?client_id=standin-client-"));

        // The browser's part: the page and its redirect back to the speaker, whose source the page's
        // script hands to the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // HttpURLConnection follows the redirect back to the speaker by default, so the body read
        // here is the speaker's page that carries the code.
        InputStream in = connection.getInputStream();
        String source = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // Hands the page source to the app as the page's script would, which starts the exchange
        // of the code for tokens.
        new SourceJsBridge(login).showSource("<head></head><body>" + source + "</body>");

        AlexaLoginSuccessFragment success = (AlexaLoginSuccessFragment) waitForTop(AlexaLoginSuccessFragment.class);
        // Reads the access token the speaker now holds from its account JSON.
        String token = new JSONObject(alexa(speaker, "getAlexaAccount:ALEXA")).getString("access_token");
        // The AmazonStandIn tells which client the token was issued to; it must be
        // "standin-client-" followed by the speaker's uuid in lower case (Locale.US), so the
        // tokens came from this speaker's profile.
        assertEquals("standin-client-" + speaker.getUuid().toLowerCase(java.util.Locale.US), amazon.clientOf(token));

        // The success page's first button leads on to the Alexa options page.
        success.getView().findViewById(R.id.vbtn1).performClick();
        waitForTop(AlexaOptionFragment.class);
    }

    /**
     * Opens the menu's Amazon entry of a signed-in speaker, signs it out there and starts a new
     * sign-in from the page that follows; the sign-in page.
     */
    static AmazonLoginFragment signInPage(MusicContentPagersActivity main) throws Exception {
        // Opens the Amazon menu entry, which for a signed-in speaker is the AlexaLogoutFragment.
        AlexaLogoutFragment account = (AlexaLogoutFragment) AppHarness.openPage(main, main.getString(R.string.amazon), AlexaLogoutFragment.class);
        // The next button asks for a sign-out through a dialog, and its option button confirms it.
        account.getView().findViewById(R.id.vbtn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.voption).performClick();
        // After the sign-out the app shows the ready page, whose back button opens the login page.
        AlexaReadyFragment ready = (AlexaReadyFragment) AppHarness.waitForTop(main, AlexaReadyFragment.class);
        ready.prevButton.performClick();
        return (AmazonLoginFragment) AppHarness.waitForTop(main, AmazonLoginFragment.class);
    }
}
