/*
 * Tests the TIDAL pages against the catalogue server at tidal.getHost(). The first test opens an
 * album, plays it with the play button and with a tapped row, checks the stream address each time,
 * then waits for both titles in the recently played store. The second leaves a tracks page for
 * search and comes back, and checks that the list still has one header and the same rows. It does
 * this for an album's page and then for a playlist's page, which it reaches from the home page.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.DeviceService;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalTracksDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenreDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenresFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.TidalTracksFragment;
import com.galsaza.view.pagesmsccontent.tidal.playlists.PlaylistsFragment;
import com.galsaza.view.pagesmsccontent.tidal.playlists.TracksFragment;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import standin.speaker.SpeakerStandIn;
import standin.tidal.TidalStandIn;

/**
 * TIDAL: browsing: home, Genres, a genre's albums, an album's tracks; the album's play button and a tapped
 * track play on the speaker the stream addresses of the replacement, and both are kept in recently played.
 */
@RunWith(RobolectricTestRunner.class)
public class TidalAlbumTest extends TidalHarness {

    @Test
    public void aGenreListsItsAlbumsAndAnAlbumItsTracksWhichPlayOnTheSpeaker() throws Exception {
        TidalTracksDetailFragment album = openAlbum("Blue Hour");
        assertEquals(Arrays.asList("Morning Light", "Blue Hour"), titles(filled(album.listView), R.id.vtitle));

        // The play button plays the album from its first track while the speaker plays something
        // else (once it plays this album, the button pauses it).
        album.getView().findViewById(R.id.vplay).performClick();
        // The expected address is built from the server's host, so the album's first track must
        // stream as /v1/stream/100.flac on that host.
        assertEquals("http://" + tidal.getHost() + "/v1/stream/100.flac", playing());

        // Position headers + 1 skips the header rows and picks the album's second track, Blue
        // Hour, which must stream as 101.
        album.listView.performItemClick(null, album.listView.getHeaderViewsCount() + 1, 0);
        assertEquals("http://" + tidal.getHost() + "/v1/stream/101.flac", playing());

        // Both tracks are kept in recently played.
        List<String> played = new ArrayList<String>();
        // The tracks may be recorded after they play. Each round reloads the whole list, so no
        // title is counted twice. The loop stops at two titles or after about ten seconds.
        for (int i = 0; i < 100 && played.size() < 2; i++) {
            AppHarness.waitFor(100);
            played.clear();
            for (MusicTrack2 track : new LastPlayedDao().getRecentPlayed()) {
                played.add(track.title);
            }
        }
        // containsAll lets other entries be present, and the message shows the titles that were
        // found.
        assertTrue(played.toString(), played.containsAll(Arrays.asList("Morning Light", "Blue Hour")));
    }

    @Test
    public void aTracksPageShownAgainKeepsOneHeaderAndItsTracks() throws Exception {
        TidalTracksDetailFragment album = openAlbum("Blue Hour");
        filled(album.listView);
        album.getView().findViewById(R.id.vmore).performClick();
        waitForTop(TidalSearchFragment.class);
        main.getSupportFragmentManager().popBackStackImmediate();
        // Shown again, the page must still have a single header and the album's two tracks, not
        // another header added on return.
        assertEquals(1, album.listView.getHeaderViewsCount());
        assertEquals(2, album.listView.getCount() - album.listView.getHeaderViewsCount());

        // A playlist's tracks page, from Playlists on the home page.
        for (int i = 0; i < 3; i++) {
            // Three more pops, past the album, the genre and Genres, are expected to reach the
            // home page that waitForTop waits for.
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        TidalHomeFragment home = (TidalHomeFragment) waitForTop(TidalHomeFragment.class);
        // The Playlists entry is found by its label text rather than by a fixed position.
        View entry = row(filled(home.listView), main.getString(R.string.sourcemanage_tidal_005));
        home.listView.performItemClick(entry, home.listView.getPositionForView(entry), 0);
        PlaylistsFragment sections = (PlaylistsFragment) waitForTop(PlaylistsFragment.class);
        // The first section row holds a grid, and its first cell opens a list of playlists whose
        // first row opens that playlist's tracks.
        GridView grid = (GridView) filled((ListView) sections.getView().findViewById(R.id.vlist)).getChildAt(0).findViewById(R.id.vgrid);
        grid.performItemClick(null, 0, 0);
        TracksFragment playlists = (TracksFragment) waitForTop(TracksFragment.class);
        ListView rows = filled(AppHarness.findList(playlists.getView(), null));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        TidalTracksFragment tracks = (TidalTracksFragment) waitForTop(TidalTracksFragment.class);
        // count includes the header views, so after the return the full count must match, and
        // count > 1 means at least one track beyond the header.
        int count = filled(tracks.listView).getCount();
        tracks.getView().findViewById(R.id.vmore).performClick();
        waitForTop(TidalSearchFragment.class);
        main.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(1, tracks.listView.getHeaderViewsCount());
        assertEquals(count, tracks.listView.getCount());
        assertTrue(count > 1);
    }
}
