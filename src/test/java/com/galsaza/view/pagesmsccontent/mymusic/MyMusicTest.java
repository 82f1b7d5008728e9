package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DeviceService;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * Job 11, from the menu's "music" entry: a song of the phone is listed and played, and the speaker
 * gets an address that serves the song's bytes; the speaker's USB disk is listed and one of its
 * tracks played; a folder of the speaker's content directory is opened and one of its tracks played.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMusicTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void phoneSongAndUsbTracksPlayOnTheSpeaker() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        den.addMedia("USB/Rock", "Thunder Road", "Boss", "file:///usb/Rock/thunder.mp3");
        den.addMedia("USB/Rock", "Night Drive", "Boss", "file:///usb/Rock/night.mp3");
        File song = File.createTempFile("harbour", ".mp3");
        Files.write(song.toPath(), "ID3 harbour lights".getBytes("UTF-8"));
        Robolectric.setupContentProvider(PhoneMusicProvider.class, "media");
        PhoneMusicProvider.add(7, "Harbour Lights", "Mara", "Coast", song.getPath());
        onWifiAt("127.0.0.1");
        MusicContentPagersActivity main = openMusic("Den");

        // The phone's songs: the song is listed, and a tap plays it from the phone's media server.
        clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_phone));
        clickRow(main, R.id.content_view, "Harbour Lights");
        String playing = waitForPlaying(den, "audio-item-7");
        assertTrue(playing, playing.startsWith("http://127.0.0.1:"));
        InputStream in = new URL(playing).openStream();
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            served.write(b);
        }
        in.close();
        assertArrayEquals(Files.readAllBytes(song.toPath()), served.toByteArray());

        // The USB disk lists its tracks; the second one plays from the disk's own queue.
        main.getSupportFragmentManager().popBackStackImmediate();
        clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_udisk));
        clickRow(main, R.id.vlist, "Night Drive");
        assertEquals("file:///usb/Rock/night.mp3", waitForPlaying(den, "night.mp3"));

        // The speaker's content directory: its USB folder, then Rock, whose first track plays.
        main.getSupportFragmentManager().popBackStackImmediate();
        clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_media_servers));
        clickRow(main, R.id.vlist, "Den");
        clickRow(main, R.id.vlist, "USB");
        clickRow(main, R.id.vlist, "Rock");
        clickRow(main, R.id.vlist, "Thunder Road");
        assertEquals("file:///usb/Rock/thunder.mp3", waitForPlaying(den, "thunder.mp3"));
    }

    static void onWifiAt(String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        WifiManager wifi = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Starts the app, picks the speaker of that name and opens the menu's "music" entry. */
    static MusicContentPagersActivity openMusic(String speaker) throws Exception {
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        View devices = null;
        for (int i = 0; i < 100 && (devices = AppHarness.rowWithText(main.getWindow().getDecorView(), speaker)) == null; i++) {
            AppHarness.waitFor(100);
        }
        devices.findViewById(R.id.vsong_album).performClick();
        for (int i = 0; i < 100 && !(WAApplication.instance.getActiveCallback() instanceof DeviceService); i++) {
            AppHarness.waitFor(100);
        }
        AppHarness.openMenuEntry(main, WAApplication.instance.getString(R.string.title_mymusic));
        return main;
    }

    /**
     * Clicks the row showing text in the list (listId) of the page on top, once its adapter has
     * it: the row's own click handler, or else the list's item click.
     */
    static void clickRow(MusicContentPagersActivity main, int listId, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            AppHarness.waitFor(100);
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
            ListView list = page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(listId);
            for (int position = 0; list != null && list.getAdapter() != null && position < list.getAdapter().getCount(); position++) {
                View row = list.getAdapter().getView(position, null, list);
                if (AppHarness.texts(row).contains(text)) {
                    if (!row.hasOnClickListeners() || !row.performClick()) {
                        list.performItemClick(row, position, position);
                    }
                    AppHarness.waitFor(300);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String waitForPlaying(SpeakerStandIn speaker, String part) throws Exception {
        for (int i = 0; i < 100 && !speaker.getPlayingUri().contains(part); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("PLAYING", speaker.getPlayState());
        return speaker.getPlayingUri();
    }
}
