package com.galsaza.view.pagesmsccontent.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Search: the home page's search finds the tracks and albums whose names hold the word,
 * and no artist or playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class RhapsodySearchTest extends RhapsodyJob {
    @Test
    public void searchFindsWhatMatchesAndNothingElse() throws Exception {
        RhapsodyMainFragment home = signedIn();
        home.searchButton.performClick();
        SearchFragment search = (SearchFragment) waitForTop(SearchFragment.class);
        search.searchEditText.setText("harbour");
        ListView tracks = filled(search, R.id.vlist_search_result_tracks, 1);
        ListView albums = filled(search, R.id.vlist_search_result_albums, 1);
        AppHarness.waitFor(500);
        assertEquals(Arrays.asList("Harbour Lights"), titles(tracks, R.id.vtxt1));
        assertEquals(Arrays.asList("Harbour Lights"), titles(albums, R.id.vtxt1));
        assertEquals(0, search.artistsAdapter.getCount());
        assertEquals(View.GONE, search.artistsResultLayout.getVisibility());
        assertEquals(0, search.playlistsAdapter.getCount());
        assertEquals(View.GONE, search.playlistsResultLayout.getVisibility());

        // A late reply for "harbour" while "harbours" is searched leaves the page showing one of them.
        search.searchEditText.setText("harbours");
        search.searchCallback.onResults(Collections.emptyList(), "track", "harbour");
        assertTrue(search.searchingLayout.getVisibility() == View.VISIBLE || search.searchResultLayout.getVisibility() == View.VISIBLE);
    }
}
