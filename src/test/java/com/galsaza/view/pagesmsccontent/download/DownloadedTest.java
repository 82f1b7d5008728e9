/*
 * Tests the downloaded-music pages against a speaker that holds two tracks under a download folder
 * on its card and one track elsewhere. openDownloads opens the menu entry, and the test waits on
 * the albums adapter, opens the album page through the list's item click, then plays and deletes
 * tracks through row views built from the page's adapter. waitForTracks polls the adapter count,
 * and stopSpeakers stops every speaker after each test.
 */
package com.galsaza.view.pagesmsccontent.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * From the menu's "downloaded" entry: the album downloaded to the speaker's card is listed
 * with its tracks, one plays from the card, and one deleted is gone from the card.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadedTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void downloadsAreListedPlayedAndDeleted() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        // Only the first two paths lie under TF/DOWNLOAD, so the album list must hold Coast alone
        // and not the Other folder.
        den.addMedia("TF/DOWNLOAD/Coast", "Harbour Lights", "Mara", "file:///tf/DOWNLOAD/Coast/harbour.mp3");
        den.addMedia("TF/DOWNLOAD/Coast", "Low Tide", "Mara", "file:///tf/DOWNLOAD/Coast/tide.mp3");
        den.addMedia("TF/Other", "Not Downloaded", "Ines", "file:///tf/Other/moon.mp3");
        MusicContentPagersActivity main = openDownloads("Den");

        // The card's downloaded albums are listed; the album's page lists its tracks.
        DownloadedFragment albums = (DownloadedFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        // The albums load asynchronously; this polls for up to ten seconds until the adapter has a
        // row.
        for (int i = 0; i < 100 && albums.albums.getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(1, albums.albums.getCount());
        assertEquals("Coast", albums.albums.getItem(0));
        // An item click at position 0 with id 0 opens the album's page, which replaces the
        // fragment in vfrag.
        albums.albumList.performItemClick(albums.albumList, 0, 0);
        AppHarness.waitFor(300);
        DownloadAlbumFragment page = (DownloadAlbumFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        waitForTracks(page, 2);
        assertEquals("Harbour Lights", page.getListAdapter().getData().get(0).title);

        // A tap on the second row plays it from the card.
        row(page, 1).performClick();
        // Polls until the speaker's playing URI names the second track.
        for (int i = 0; i < 100 && !den.getPlayingUri().contains("tide.mp3"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("file:///tf/DOWNLOAD/Coast/tide.mp3", den.getPlayingUri());
        assertEquals("PLAYING", den.getPlayState());

        // Delete on the first row, confirmed: the row goes, and the card no longer lists it.
        row(page, 0).findViewById(R.id.vdelete).performClick();
        // The confirm button of the most recent dialog carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.vconfirm).performClick();
        waitForTracks(page, 1);
        // Reloading from the speaker and waiting again shows that the count of one comes from the
        // card, not only from the adapter dropping the row.
        page.loadMedia();
        AppHarness.waitFor(500);
        waitForTracks(page, 1);
        assertEquals("Low Tide", page.getListAdapter().getData().get(0).title);
    }

    /** Starts the app, picks the speaker of that name and opens the menu's "downloaded" entry. */
    static MusicContentPagersActivity openDownloads(String speaker) throws Exception {
        MusicContentPagersActivity main = AppHarness.openWithSpeaker(speaker);
        AppHarness.openMenuEntry(main, WAApplication.instance.getString(R.string.title_downloaded));
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        assertTrue(String.valueOf(page), page instanceof DownloadedFragment);
        return main;
    }

    static void waitForTracks(DownloadAlbumFragment page, int count) throws Exception {
        // Up to 100 waits of 100 ms; the assert afterwards reports the final count if it never
        // matched.
        for (int i = 0; i < 100 && page.getListAdapter().getCount() != count; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(count, page.getListAdapter().getCount());
    }

    static View row(DownloadAlbumFragment page, int position) {
        // A fresh row from getView with no view to reuse, with the list inside the refreshable
        // wrapper as its parent.
        return page.getListAdapter().getView(position, null, page.listView.getRefreshableView());
    }
}
