/*
 * Checks that an Amazon sign-in answer without a code returns the app to the page that starts a
 * sign-in, and that the speaker's Alexa account reads "Failed". prepare() signs the speaker in
 * first, so the shared signInPage path can sign it out and reach the login page. The test then
 * fetches the speaker's answer for an access_denied error and passes that source to the login
 * page's script bridge.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import static org.junit.Assert.assertEquals;

import com.galsaza.view.pagesmsccontent.MenuEntryJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import standin.speaker.SpeakerStandIn;

/**
 * The rule of the Alexa sign-in page's answer: a sign-in that brings no code (refused at
 * Amazon) leads back to the page that starts a sign-in, and nothing reaches the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class AlexaRulesTest extends MenuEntryJob {
    @Override
    protected void prepare(SpeakerStandIn speaker) throws Exception {
        // Gives the speaker a token and a refresh value, so the menu's Amazon entry opens the
        // logged-in page that signInPage expects.
        AlexaSignInTest.alexa(speaker, "setAlexaToken:tok:ref");
    }

    @Override
    protected int[] sources() {
        // No source numbers are given to MenuEntryJob for this test.
        return new int[0];
    }

    @Test
    public void answerWithoutCodeLeadsBackToTheReadyPage() throws Exception {
        AmazonLoginFragment login = AlexaSignInTest.signInPage(main);
        // Where the sign-in page returns when the user turns the sign-in down.
        InputStream in = new URL("http://" + speaker.getHost() + "/alexa/authresponse?error=access_denied").openStream();
        // The "\A" delimiter makes Scanner return the whole body as one token.
        String source = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // Wrapped in head and body as the page's script would hand over the document source.
        new SourceJsBridge(login).showSource("<head></head><body>" + source + "</body>");
        waitForTop(AlexaReadyFragment.class);
        // The account query answering "Failed" shows that no token was stored on the speaker.
        assertEquals("Failed", AlexaSignInTest.alexa(speaker, "getAlexaAccount:ALEXA"));
    }
}
