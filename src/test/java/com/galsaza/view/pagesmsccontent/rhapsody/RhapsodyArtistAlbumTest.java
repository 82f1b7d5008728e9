/*
 * Walks from the Napster home page to an artist, then to one of the artist's albums, and then taps
 * a track, checking each page's lists and finally the play queue the speaker builds. The member is
 * subscribed before anything else, because RhapsodyRulesTest shows that an unsubscribed member
 * gets an upgrade offer instead of playback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Artist and album: the home page's featured artist opens the artist's page with its top
 * tracks, albums and similar artists; an album lists its tracks, and a track tapped plays the
 * album on the speaker from that track (the member is subscribed).
 */
@RunWith(RobolectricTestRunner.class)
public class RhapsodyArtistAlbumTest extends RhapsodyJob {
    @Test
    public void anArtistsAlbumListsItsTracksAndPlaysOnTheSpeaker() throws Exception {
        // Subscribing the member is what lets the track tap below reach the speaker rather than
        // stop at the upgrade dialog.
        napster.subscribe("listener");
        RhapsodyMainFragment home = signedIn();
        tap(filled(home, R.id.vartists, 1), 0);
        ArtistDetailFragment artist = (ArtistDetailFragment) waitForTop(ArtistDetailFragment.class);
        assertEquals(Arrays.asList("Morning Coffee", "Blue Hours", "Late Train"), titles(filled(artist, R.id.vlist, 3), R.id.tv_name));
        assertEquals(Arrays.asList("Blue Hours"), titles(filled(artist, R.id.valbums, 1), R.id.tv_name));
        assertEquals(Arrays.asList("Oskar Lind"), titles(filled(artist, R.id.vsimilar, 1), R.id.vtxt1));

        tap((ListView) artist.getView().findViewById(R.id.valbums), 0);
        RhapsodyAlbumFragment album = (RhapsodyAlbumFragment) waitForTop(RhapsodyAlbumFragment.class);
        // The album page's track list sits inside a pull-to-refresh wrapper, so rows are read from
        // its inner ListView.
        ListView tracks = album.ptrListView.getRefreshableView();
        for (int i = 0; i < 100 && album.adapter.getCount() < 3; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("1.Morning Coffee", "2.Blue Hours", "3.Late Train"), titles(album.adapter, tracks, R.id.tv_name));

        // The list's adapter counts header rows, so header count plus one is the second track,
        // Blue Hours. The queue is looked up by the album's name, also Blue Hours, and must point
        // at the album's track list.
        tap(tracks, tracks.getHeaderViewsCount() + 1);
        String queue = queue("Blue Hours");
        assertTrue(queue, queue.contains("/v1/albums/Alb.1/tracks"));
    }
}
