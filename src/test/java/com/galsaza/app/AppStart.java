package com.galsaza.app;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.feedback.FeedbackStandIn;
import standin.speaker.SpeakerStandIn;

/**
 * The start command (README): runs the program in Robolectric as a phone would, with two speaker
 * stand-ins on 127.0.0.1, from the launcher through the splash to the main screen, and prints the
 * activity on top and the texts on screen: the device list, then the play bar once a speaker is
 * picked. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        List<SpeakerStandIn> speakers = AppHarness.startSpeakers("Living Room", "Kitchen");
        FeedbackStandIn feedback = FeedbackStandIn.start();
        System.setProperty("feedback.host", feedback.getHost());
        standin.tidal.TidalStandIn tidal = standin.tidal.TidalStandIn.start(new java.util.Scanner(
                AppStart.class.getResourceAsStream("/tidal/catalogue.json"), "UTF-8").useDelimiter("\\A").next());
        System.setProperty("tidal.host", tidal.getHost());
        standin.tunein.TuneInStandIn tuneIn = standin.tunein.TuneInStandIn.start();
        tuneIn.addCategory("music", "", "Music");
        tuneIn.addStation("s100", "music", "Blue Note Radio", "http://127.0.0.1:9/bluenote.mp3");
        System.setProperty("tunein.host", tuneIn.getHost());
        standin.vtuner.VTunerStandIn vTuner = standin.vtuner.VTunerStandIn.start();
        vTuner.addFolder("jazz", "", "Jazz");
        vTuner.addStation("101", "jazz", "Jazz One", "http://127.0.0.1:9/jazzone.mp3");
        System.setProperty("vtuner.host", vTuner.getHost());
        standin.qobuz.QobuzStandIn qobuz = standin.qobuz.QobuzStandIn.start();
        qobuz.addUser("listener", "secret");
        System.setProperty("qobuz.host", qobuz.getHost());
        for (SpeakerStandIn speaker : speakers) {
            speaker.setStreams(1 << 27);
        }
        try {
            Activity splash = AppHarness.launch();
            print(splash.getClass().getSimpleName(), AppHarness.texts(splash.getWindow().getDecorView()));
            MusicContentPagersActivity main = AppHarness.openMain(splash);
            AppHarness.waitFor(4000);
            print(main.getClass().getSimpleName() + ": device list", AppHarness.texts(main.getWindow().getDecorView()));
            main.findViewById(R.id.vsong_album).performClick();
            AppHarness.waitFor(2000);
            System.out.println("Active speaker: " + WAApplication.instance.activeDevice.name);
            print("play bar", AppHarness.texts(BottomPlayFragment.rootView));
        } finally {
            feedback.stop();
            tidal.stop();
            tuneIn.stop();
            vTuner.stop();
            qobuz.stop();
            for (SpeakerStandIn speaker : speakers) {
                speaker.stop();
            }
        }
    }

    static void print(String title, List<String> texts) {
        System.out.println("== " + title);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
