package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.action.AlbumDao;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import standin.speaker.SpeakerStandIn;

/**
 * With a speaker picked and playing, the play bar and the play screen show its track, and
 * play/pause, next and the volume bar reach the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayControlTest {
    List<SpeakerStandIn> speakers;
    HttpServer covers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
        if (covers != null) {
            covers.stop(0);
        }
        System.clearProperty("art.host");
    }

    @Test
    public void controlsReachTheSpeakerAndTheScreenShowsWhatPlays() throws Exception {
        speakers = AppHarness.startSpeakers("Kitchen");
        SpeakerStandIn kitchen = speakers.get(0);
        // The art searches go to the stand-in (which knows no art); the covers come from a host of their own.
        System.setProperty("art.host", kitchen.getHost());
        covers = coverHost();
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        ListView list = AppHarness.findList(main.getWindow().getDecorView(), com.galsaza.adapter.SortViewAdapter.class);
        for (int i = 0; i < 100 && !AppHarness.texts(list).contains("Kitchen"); i++) {
            AppHarness.waitFor(100);
        }
        AppHarness.shownRow(list, "Kitchen").findViewById(R.id.vsong_album).performClick();
        AppHarness.waitFor(500);
        AppHarness.awaitSwitch(main);

        // The favourites page's play button plays the favourites on the speaker.
        AlbumDao favourites = new AlbumDao();
        favourites.addToFolder(track("Blue Hour", "Nora Vale"), "@Favorite5_@_2_@_0Default");
        favourites.addToFolder(track("Low Tide", "Ivo Marsh"), "@Favorite5_@_2_@_0Default");
        AppHarness.openMenuEntry(main, WAApplication.instance.getString(R.string.title_favourite));
        ListView favouriteList = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.vfrag).getView().findViewById(R.id.vlist);
        favouriteList.getAdapter().getView(0, null, favouriteList).findViewById(R.id.vplay).performClick();
        View bar = BottomPlayFragment.rootView;
        waitUntilShown(bar, "Nora Vale - Blue Hour");
        assertEquals("PLAYING", kitchen.getPlayState());

        // The play bar's button pauses (once the app has read the play state back: it polls every
        // 5 s); a tap on the bar opens the play screen with the track and its cover.
        for (int i = 0; i < 100 && !"PLAYING".equals(WAApplication.instance.activeDevice.playerStatus.getPlayStatus()); i++) {
            AppHarness.waitFor(100);
        }
        bar.findViewById(R.id.vsong_play).performClick();
        waitUntilState(kitchen, "PAUSED_PLAYBACK");
        assertTrue(kitchen.getReceived().contains("setPlayerCmd:pause"));
        BottomPlayFragment.footerLayout2.performClick();
        PlayControlFragment screen = (PlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
        assertEquals("Blue Hour", screen.songNameText.getText().toString());
        assertEquals("Nora Vale", screen.singerText.getText().toString());
        for (int i = 0; i < 100 && coverWidth(screen) != 48; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(48, coverWidth(screen));

        // Play (after the 1.5 s the app waits between two toggles), next, play mode, seek and
        // volume on the play screen.
        AppHarness.waitFor(1600);
        screen.playButton.performClick();
        waitUntilState(kitchen, "PLAYING");
        assertTrue(kitchen.getReceived().contains("setPlayerCmd:resume"));
        screen.nextButton.performClick();
        waitUntilShown(screen.getView(), "Low Tide");
        assertEquals("Ivo Marsh", screen.singerText.getText().toString());
        waitUntilShown(bar, "Ivo Marsh - Low Tide");
        assertTrue(kitchen.getReceived().contains("setPlayerCmd:next"));

        screen.modeButton.performClick();
        for (int i = 0; i < 50 && !kitchen.getReceived().contains("setPlayerCmd:loopmode:2"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(kitchen.getReceived().toString(), kitchen.getReceived().contains("setPlayerCmd:loopmode:2"));

        drag(screen.timeSeekBar, 90);
        for (int i = 0; i < 50 && !kitchen.getReceived().contains("setPlayerCmd:seek:90"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(kitchen.getReceived().contains("setPlayerCmd:seek:90"));

        drag(screen.volumeSeekBar, 62);
        for (int i = 0; i < 50 && kitchen.getVolume() != 62; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(62, kitchen.getVolume());

        // The volume bar (opened from the title bar) held for longer than the volume gate's 15 s:
        // it stays up and the speaker's volume reports stay held back; 5 s after the release it hides.
        screen.headerLayout.performClick();
        SeekBar.OnSeekBarChangeListener volume = Shadows.shadowOf(screen.volumeSeekBar).getOnSeekBarChangeListener();
        volume.onStartTrackingTouch(screen.volumeSeekBar);
        AppHarness.waitFor(16000);
        assertTrue(screen.menuVisible);
        assertFalse(WAApplication.instance.activeDevice.playerStatus.volumeGate.isExpired());
        volume.onStopTrackingTouch(screen.volumeSeekBar);
        AppHarness.waitFor(5500);
        assertFalse(screen.menuVisible);
    }

    static int coverWidth(PlayControlFragment screen) {
        return screen.circleImage.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) screen.circleImage.getDrawable()).getBitmap().getWidth() : -1;
    }

    /** The user drags a seek bar to a value and lets go. */
    static void drag(SeekBar seekBar, int value) {
        SeekBar.OnSeekBarChangeListener listener = Shadows.shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(value);
        listener.onProgressChanged(seekBar, value, true);
        listener.onStopTrackingTouch(seekBar);
    }

    static void waitUntilShown(View view, String text) throws InterruptedException {
        for (int i = 0; i < 150 && !AppHarness.texts(view).contains(text); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(AppHarness.texts(view).toString(), AppHarness.texts(view).contains(text));
    }

    static void waitUntilState(SpeakerStandIn speaker, String state) throws InterruptedException {
        for (int i = 0; i < 100 && !state.equals(speaker.getPlayState()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(state, speaker.getPlayState());
    }

    static int coverPort;

    /** A host on 127.0.0.1 that serves a 48 x 48 cover image. */
    static HttpServer coverHost() throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cover.png", new CoverHandler(png.toByteArray()));
        server.start();
        coverPort = server.getAddress().getPort();
        return server;
    }

    /** Answers every request with the cover image. */
    static final class CoverHandler implements HttpHandler {
        final byte[] png;

        CoverHandler(byte[] png) {
            this.png = png;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        }
    }

    static MusicTrack2 track(String title, String artist) {
        MusicTrack2 track = new MusicTrack2();
        track.title = title;
        track.artist = artist;
        track.album = "Tides";
        track.playUri = "http://127.0.0.1/" + title.replace(' ', '_') + ".mp3";
        track.albumArtUri = "http://127.0.0.1:" + coverPort + "/cover.png";
        track.duration = 240000L;
        return track;
    }
}
