package com.galsaza.view.pagesmsccontent.alexa;

import static org.junit.Assert.assertEquals;

import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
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
public class AlexaRulesTest {
    SpeakerStandIn speaker;

    @After
    public void stop() {
        speaker.stop();
    }

    @Test
    public void answerWithoutCodeLeadsBackToTheReadyPage() throws Exception {
        speaker = AppHarness.startSpeakers("Den").get(0);
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        AmazonLoginFragment login = AlexaSignInTest.signInPage(main);
        // Where the sign-in page returns when the user turns the sign-in down.
        InputStream in = new URL("http://" + speaker.getHost() + "/alexa/authresponse?error=access_denied").openStream();
        String source = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        new SourceJsBridge(login).showSource("<head></head><body>" + source + "</body>");
        AlexaSignInTest.waitForTop(main, AlexaReadyFragment.class);
        assertEquals("Failed", AlexaSignOutTest.alexa(speaker, "getAlexaAccount:ALEXA"));
    }
}
