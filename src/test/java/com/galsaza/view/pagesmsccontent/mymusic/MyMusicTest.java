package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.galsaza.utils.mcu.McuLinks;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.AlbumDetailsFragment;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.ArtistDetailsFragment;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.LocalFolderDetailFragment;
import com.galsaza.view.pagesmsccontent.mymusic.download.TfCardFragment;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import standin.speaker.SpeakerStandIn;

/**
 * From the menu's "music" entry: a song of the phone is listed and played, and the speaker
 * gets an address that serves the song's bytes; the speaker's USB disk is listed and one of its
 * tracks played; a folder of the speaker's content directory is opened and one of its tracks played;
 * the phone's singers tab lists singers and a singer opens its songs (its page left while they load
 * crashes nothing); the TF card entry lists the
 * card's files and plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMusicTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
        System.clearProperty(McuLinks.PORT_PROPERTY);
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

    @Test
    public void singersTabListsSingersAndOpensOnesSongs() throws Exception {
        speakers = AppHarness.startSpeakers("Loft");
        File song = File.createTempFile("song", ".mp3");
        Robolectric.setupContentProvider(PhoneMusicProvider.class, "media");
        PhoneMusicProvider.add(1, "Harbour Lights", "Mara", "Coast", song.getPath());
        PhoneMusicProvider.add(2, "Low Tide", "Mara", "Coast", song.getPath());
        PhoneMusicProvider.add(3, "Red Sky", "Olek", "Weather", song.getPath());
        MusicContentPagersActivity main = openMusic("Loft");
        clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_phone));

        // The singers tab lists each singer once, and no song.
        AppHarness.top(main).getView().findViewById(R.id.radio_two).performClick();
        ListView list = (ListView) AppHarness.top(main).getView().findViewById(R.id.content_view);
        waitForTabRows(list, "Olek");
        assertEquals(rowTexts(list).toString(), 1, Collections.frequency(rowTexts(list), "Mara"));
        assertEquals(1, Collections.frequency(rowTexts(list), "Olek"));

        // Olek's page lists his song and no other.
        clickRow(main, R.id.content_view, "Olek");
        list = (ListView) AppHarness.waitForTop(main, ArtistDetailsFragment.class).getView().findViewById(R.id.content_view);
        for (int i = 0; i < 100 && !rowTexts(list).contains("Red Sky"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Red Sky"));
        assertFalse(rowTexts(list).toString(), rowTexts(list).contains("Harbour Lights"));

        // Back, the albums tab opens an album's page; back again, the phone page shows its tabs and
        // its songs, each once.
        main.getSupportFragmentManager().popBackStackImmediate();
        AppHarness.top(main).getView().findViewById(R.id.radio_three).performClick();
        list = (ListView) AppHarness.top(main).getView().findViewById(R.id.content_view);
        waitForTabRows(list, "Weather");
        clickRow(main, R.id.content_view, "Weather");
        AppHarness.waitForTop(main, AlbumDetailsFragment.class);
        main.getSupportFragmentManager().popBackStackImmediate();
        View phone = AppHarness.waitForTop(main, LocalFolderDetailFragment.class).getView();
        assertTrue(phone.findViewById(R.id.radio_three).isShown());
        list = (ListView) phone.findViewById(R.id.content_view);
        for (int i = 0; i < 100 && !rowTexts(list).contains("Red Sky"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(rowTexts(list).toString(), 1, Collections.frequency(rowTexts(list), "Red Sky"));

        // A singer's page left while its songs load: the load, once back, leaves the gone page
        // alone, and no thread of the app crashes.
        phone.findViewById(R.id.radio_two).performClick();
        waitForTabRows(list, "Olek");
        PhoneMusicProvider.gate = new CountDownLatch(1);
        clickRow(main, R.id.content_view, "Olek");
        AppHarness.waitForTop(main, ArtistDetailsFragment.class);
        AppHarness.waitFor(500);
        main.getSupportFragmentManager().popBackStackImmediate();
        AppHarness.waitFor(1000);
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            PhoneMusicProvider.gate.countDown();
            AppHarness.waitFor(1000);
        } finally {
            PhoneMusicProvider.gate = null;
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("[]", crashes.toString());
        AppHarness.waitForTop(main, LocalFolderDetailFragment.class);
    }

    /** Waits until the list shows text and, the tab's own rows loaded, no song title. */
    static void waitForTabRows(ListView list, String text) throws Exception {
        for (int i = 0; i < 100 && (!rowTexts(list).contains(text) || rowTexts(list).contains("Low Tide")); i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(rowTexts(list).toString(), rowTexts(list).contains("Low Tide"));
    }

    @Test
    public void tfCardEntryListsTheCardsFilesAndPlaysOne() throws Exception {
        speakers = AppHarness.startSpeakers("Attic");
        SpeakerStandIn attic = speakers.get(0);
        attic.addMedia("TF/Jazz", "Blue Hour", "Ines", "file:///tf/Jazz/blue.mp3");
        attic.addMedia("TF/Jazz", "Night Train", "Ines", "file:///tf/Jazz/train.mp3");
        attic.addMedia("USB/Rock", "Thunder Road", "Boss", "file:///usb/Rock/thunder.mp3");
        System.setProperty(McuLinks.PORT_PROPERTY, String.valueOf(attic.getUartPort()));
        MusicContentPagersActivity main = AppHarness.openWithSpeaker("Attic");

        // The speaker reports its card (told again while the MCU link may still be starting, as a
        // message that comes with another one is read as that one): the menu's TF card entry lists
        // the card's files only.
        for (int i = 0; i < 100 && !WAApplication.instance.activeDevice.mmcOnline; i++) {
            attic.setCard(true);
            AppHarness.waitFor(200);
        }
        Fragment page = AppHarness.openPage(main, WAApplication.instance.getString(R.string.plm_support_ext_tfcard), TfCardFragment.class);
        ListView files = AppHarness.findList(page.getView(), null);
        for (int i = 0; i < 100 && !rowTexts(files).contains("Night Train"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(rowTexts(files).toString(), rowTexts(files).contains("Blue Hour"));
        assertFalse(rowTexts(files).toString(), rowTexts(files).contains("Thunder Road"));

        // A tapped file plays on the speaker.
        for (View row : AppHarness.adapterRows(files)) {
            if (AppHarness.texts(row).contains("Night Train")) {
                row.performClick();
            }
        }
        assertEquals("file:///tf/Jazz/train.mp3", waitForPlaying(attic, "train.mp3"));
    }

    static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (View row : AppHarness.adapterRows(list)) {
            texts.addAll(AppHarness.texts(row));
        }
        return texts;
    }

    static void onWifiAt(String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        WifiManager wifi = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Starts the app, picks the speaker of that name and opens the menu's "music" entry. */
    static MusicContentPagersActivity openMusic(String speaker) throws Exception {
        MusicContentPagersActivity main = AppHarness.openWithSpeaker(speaker);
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
