/*
 * Checks the preset keys of the downloaded album page. Key 1 stores the album on the speaker as a
 * USB disk queue and plays it. Key 2 is then refused for the same album: no new CreateQueue is
 * sent, and key 2 stays empty. The test reuses DownloadedTest's steps to reach the album page.
 */
package com.galsaza.view.pagesmsccontent.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The downloaded album page's preset keys: an album is kept on the key picked (the speaker stores
 * and plays its queue), and is refused on a second key while another key holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPresetTest {
    /**
     * Started in the test and stopped in stopSpeakers().
     */
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void albumIsKeptOnOneKeyOnly() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        // Clears every key first so the assertions on keys 1 and 2 do not depend on earlier
        // contents.
        AppHarness.emptyPresetKeys(den);
        den.addMedia("TF/DOWNLOAD/Coast", "Harbour Lights", "Mara", "file:///tf/DOWNLOAD/Coast/harbour.mp3");
        MusicContentPagersActivity main = DownloadedTest.openDownloads("Den");
        DownloadedFragment albums = (DownloadedFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        // The album list fills asynchronously, so it is polled before it is clicked.
        for (int i = 0; i < 100 && albums.albums.getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        // Passes the list itself as the clicked view, with position 0 and id 0, which is enough
        // for the item click listener to open the album.
        albums.albumList.performItemClick(albums.albumList, 0, 0);
        // Gives the fragment switch time to finish before the top fragment is read.
        AppHarness.waitFor(300);
        DownloadAlbumFragment page = (DownloadAlbumFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        DownloadedTest.waitForTracks(page, 1);

        page.preset1Button.performClick();
        // Asks for the key list filtered by the album's stored name, and the regex requires key 1
        // to carry that name with source USBDiskQueue.
        String keyList = AppHarness.presetKeys(den, "name=\"Coast_#~download\"");
        assertTrue(keyList, keyList.matches(".*<Key index=\"1\" name=\"Coast_#~download\"[^>]* source=\"USBDiskQueue\".*"));
        for (int i = 0; i < 100 && !den.getPlayingUri().contains("harbour.mp3"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("file:///tf/DOWNLOAD/Coast/harbour.mp3", den.getPlayingUri());

        // Key 2 for the same album: refused, nothing more is sent to be stored.
        int queues = count(den.getReceived(), "CreateQueue");
        page.preset2Button.performClick();
        AppHarness.waitFor(2000);
        assertEquals(queues, count(den.getReceived(), "CreateQueue"));
        keyList = AppHarness.presetKeys(den, "");
        // Key 2 must still have an empty name.
        assertTrue(keyList, keyList.matches(".*<Key index=\"2\" name=\"\".*"));
    }

    /**
     * Counts the received lines that contain the action; a line that contains it twice still
     * counts once. For example, ["CreateQueue a", "x", "CreateQueue b"] gives 2.
     */
    static int count(List<String> received, String action) {
        int n = 0;
        for (String line : received) {
            n += line.contains(action) ? 1 : 0;
        }
        return n;
    }
}
