/*
 * Signs in, opens the album Blue Hours from the home page's album list and checks its three track
 * titles in order. It then taps the second track and reads the speaker's queue. The queue must
 * name the album request at the Qobuz host with album_id 1001, the Qobuz source and index 2, and
 * the speaker must be playing.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.Arrays;
import java.util.Collections;

/**
 * An album: from the home page an album lists its tracks, and a tapped track plays
 * the album on the speaker from it.
 */
@RunWith(RobolectricTestRunner.class)
public class QobuzAlbumTest extends QobuzJob {
    @Test
    public void albumListsItsTracksAndATrackPlaysOnTheSpeaker() throws Exception {
        QobuzHomeFragment home = signedIn();
        ListView albums = filled(home, R.id.valbums);
        // With a null view, only the position found by the row's text is passed.
        albums.performItemClick(null, position(albums, "Blue Hours"), 0);
        Fragment album = waitForTop(com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment.class);
        ListView tracks = filled(album, R.id.vlist);
        assertEquals(Arrays.asList("Morning Coffee", "Blue Hours", "Late Train"), titles(tracks, R.id.vtxt1));

        // Row 1 is the second track, so the queue's index, counted from 1, is 2.
        rows(tracks).get(1).performClick();
        String queue = queue("Blue Hours");
        // The speaker plays the album's queue, which it reads from the Qobuz address, from track 2.
        assertTrue(queue, queue.contains("url=\"http://" + qobuz.getHost() + "/api.json/0.2/album/get?album_id=1001&amp;"));
        assertTrue(queue, queue.contains("source=\"Qobuz\""));
        assertTrue(queue, queue.contains("index=\"2\""));
        assertEquals("PLAYING", speaker.getPlayState());
    }
}
