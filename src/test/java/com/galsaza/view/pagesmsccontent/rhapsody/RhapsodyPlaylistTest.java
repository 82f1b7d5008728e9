/*
 * Creates a playlist from My Music's playlists page, then opens the new-release album and adds one
 * of its tracks through that track's own options menu. Each time it checks the playlists the
 * service stores. The service reports a playlist as its name, a colon and its track ids, so the
 * new empty playlist reads "Road Trip:".
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Playlists: the member's music offers the playlists page, where a new playlist is made
 * and listed; a track's menu on an album page adds the track to it.
 */
@RunWith(RobolectricTestRunner.class)
public class RhapsodyPlaylistTest extends RhapsodyJob {
    @Test
    public void aNewPlaylistIsMadeAndGetsATrack() throws Exception {
        RhapsodyMainFragment home = signedIn();
        home.myMusicButton.performClick();
        RhapsodyMyMusicFragment myMusic = (RhapsodyMyMusicFragment) waitForTop(RhapsodyMyMusicFragment.class);
        ListView lists = myMusic.ptrListView.getRefreshableView();
        // Position 3 of My Music's list is the row that opens the playlists page; no row view is
        // passed to the click.
        lists.performItemClick(null, 3, 3);
        RhapsodyMyPlaylistsFragment playlists = (RhapsodyMyPlaylistsFragment) waitForTop(RhapsodyMyPlaylistsFragment.class);
        AppHarness.waitFor(1000);
        playlists.createPlaylistView.performClick();
        playlists.loadingDialog.inputEdit.setText("Road Trip");
        playlists.loadingDialog.findViewById(R.id.vconfirm).performClick();
        ListView rows = filled(playlists, R.id.vlist, 1);
        assertEquals(Collections.singletonList("Road Trip"), titles(rows, R.id.vtxt1));
        assertEquals(Collections.singletonList("Road Trip:"), napster.getPlaylists("listener"));

        // Two pops leave the playlists page and My Music, returning to the home page.
        main.getSupportFragmentManager().popBackStack();
        main.getSupportFragmentManager().popBackStack();
        RhapsodyAlbumFragment album = newRelease((RhapsodyMainFragment) waitForTop(RhapsodyMainFragment.class));
        ListView tracks = album.ptrListView.getRefreshableView();
        // The more button of adapter row 1 opens the options for that track, which the service
        // stores as Tra.22.
        album.adapter.getView(1, null, tracks).findViewById(R.id.item_more).performClick();
        option(album, "Add to playlist");
        RhapsodyMyPlaylistsFragment picker = (RhapsodyMyPlaylistsFragment) waitForTop(RhapsodyMyPlaylistsFragment.class);
        tap(filled(picker, R.id.vlist, 1), 0);
        // Polls for up to five seconds until the first stored playlist contains a track id.
        for (int i = 0; i < 50 && !napster.getPlaylists("listener").get(0).contains("Tra"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Road Trip: Tra.22"), napster.getPlaylists("listener"));
    }
}
