/*
 * Starts two local speakers and local servers for every catalogue the menu can offer, points the
 * app at each through a host system property, and saves the user's sources. It then walks the app
 * from the launcher to the main screen, printing the texts seen at each step: the launcher screen,
 * the device list, the active speaker, the play bar and the menu entries. Every server is stopped
 * in finally, so a failure during the walk doesn't leave them running for later tests in the same
 * JVM. The test asserts nothing; its output is the result.
 */
package com.galsaza.app;

import android.app.Activity;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.model.source.SourceItem;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import app.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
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
        Catalogues.ticketForm(feedback);
        // Set after the feedback server has started, since its host is only known then.
        System.setProperty("feedback.host", feedback.getHost());
        // The catalogue is read whole from a test resource by the \A delimiter, which makes
        // Scanner return all of the input as one token.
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
        standin.qobuz.QobuzStandIn qobuz = Catalogues.qobuz();
        System.setProperty("qobuz.host", qobuz.getHost());
        standin.rhapsody.RhapsodyStandIn napster = Catalogues.napster();
        System.setProperty("rhapsody.host", napster.getHost());
        standin.iheart.IHeartStandIn iheart = standin.iheart.IHeartStandIn.start();
        iheart.addMarket("ny", "New York, NY");
        iheart.addGenre("pop", "Top 40 & Pop");
        iheart.addStation("1469", "Z100", "New York's Hit Music Station", "ny", "pop", "http://127.0.0.1:9/z100.aac");
        System.setProperty("iheart.host", iheart.getHost());
        standin.qingting.QingtingStandIn qingting = standin.qingting.QingtingStandIn.start();
        qingting.addLive(10, "City Live", "http://127.0.0.1:9/citylive.aac");
        qingting.addAlbum(20, "Night Stories", "Stories to sleep by");
        qingting.addProgram(1001, 20, "Story 1", 600, "http://127.0.0.1:9/episode1.m4a");
        System.setProperty("qingting.host", qingting.getHost());
        standin.ximalaya.XimalayaStandIn ximalaya = standin.ximalaya.XimalayaStandIn.start();
        ximalaya.addCategory(3, "Audiobooks");
        ximalaya.addTag(30, 3, "Fantasy");
        ximalaya.addAnchor(700, "Old Wang");
        ximalaya.addAlbum(100, 3, "Fantasy", 700, "Dragon Tales", 2000);
        ximalaya.addTrack(1001, 100, "Dragon Story 1", "http://127.0.0.1:9/story1.mp3", 600);
        System.setProperty("ximalaya.host", ximalaya.getHost());
        standin.ttpod.TtpodStandIn ttpod = standin.ttpod.TtpodStandIn.start();
        ttpod.addSinger("11", "", "Lin Feng");
        ttpod.addSong("1", "Moonlight Road", "11", "101", "Night Drive", "http://127.0.0.1:9/ttpod/1.mp3");
        ttpod.addChart("1", "Hot Songs", "1");
        System.setProperty("ttpod.host", ttpod.getHost());
        // Gives the first speaker one media entry under a folder path.
        speakers.get(0).addMedia("TF/DOWNLOAD/Coast", "Harbour Lights", "Mara", "http://127.0.0.1:9/tf/harbour.mp3");
        standin.amazon.AmazonStandIn amazon = standin.amazon.AmazonStandIn.start();
        System.setProperty("amazon.host", amazon.getHost());
        speakers.get(0).addServiceAccount("Douban", "listener", "secret");
        Catalogues.accounts(speakers.get(0));
        speakers.get(0).addChannel("Douban", "Genres", "Jazz", "", "http://127.0.0.1:9/douban/jazz.mp3");
        for (SpeakerStandIn speaker : speakers) {
            // One int with bits 3, 10, 11, 14, 15, 17, 22, 23 and 27 set, the same for each
            // speaker.
            speaker.setStreams(1 << 27 | 1 << 23 | 1 << 17 | 1 << 15 | 1 << 10 | 1 << 14 | 1 << 11 | 1 << 22 | 1 << 3);
            // An Alexa sign-in kept on the speaker: it reports its Amazon account, and the menu offers Amazon.
            new java.net.URL("http://" + speaker.getHost() + "/httpapi.asp?command=setAlexaToken:tok:ref").openStream().close();
        }
        // The user's saved services (as the menu's "Edit music service" keeps them): every source
        // that a stand-in serves, with the build's source filters off, so that the menu offers each.
        AppConfig.skipSourceFilters = true;
        List<SourceItem> sources = new ArrayList<SourceItem>();
        // Each key is saved visible and open, in this order, the same way AppHarness.saveSources
        // builds them.
        for (int key : new int[] {16, 18, 27, 101, 23, 17, 11, 15, 14, 22, 3}) {
            SourceItem source = new SourceItem();
            source.key = key;
            source.visible = true;
            source.open = true;
            sources.add(source);
        }
        WAApplication.instance.dataModel.saveUserSources(sources);
        try {
            Activity splash = AppHarness.launch();
            // Printed before the launcher's delay runs out, so this shows the launcher screen.
            print(splash.getClass().getSimpleName(), AppHarness.texts(splash.getWindow().getDecorView()));
            MusicContentPagersActivity main = AppHarness.openMain(splash);
            // Four seconds let discovery fill the device list before it is printed.
            AppHarness.waitFor(4000);
            print(main.getClass().getSimpleName() + ": device list", AppHarness.texts(main.getWindow().getDecorView()));
            // findViewById on the window returns the first view with that id, which picks the
            // first device row.
            main.findViewById(R.id.vsong_album).performClick();
            AppHarness.waitFor(2000);
            // Read after two seconds, by which time the click should have made that speaker
            // active.
            System.out.println("Active speaker: " + WAApplication.instance.activeDevice.name);
            print("play bar", AppHarness.texts(BottomPlayFragment.rootView));
            ListView menu = AppHarness.menuList(main);
            List<String> entries = new ArrayList<String>();
            // Rows are built from the menu's adapter, so entries out of sight are listed too.
            for (int row = 0; row < menu.getAdapter().getCount(); row++) {
                entries.addAll(AppHarness.texts(menu.getAdapter().getView(row, null, menu)));
            }
            print("menu", entries);
        } finally {
            // The catalogue servers go first and the speakers last.
            feedback.stop();
            tidal.stop();
            tuneIn.stop();
            vTuner.stop();
            qobuz.stop();
            napster.stop();
            amazon.stop();
            ttpod.stop();
            ximalaya.stop();
            iheart.stop();
            qingting.stop();
            for (SpeakerStandIn speaker : speakers) {
                speaker.stop();
            }
        }
    }

    /**
     * Prints a heading line "== title" and then each text indented by two spaces.
     */
    static void print(String title, List<String> texts) {
        System.out.println("== " + title);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
