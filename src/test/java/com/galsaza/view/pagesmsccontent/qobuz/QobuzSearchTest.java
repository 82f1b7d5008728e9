/*
 * Searches for the letter a and checks the grouped results with their headers, in order. It opens
 * See all for the full track list and plays Harbour Lights from it. The speaker's queue must come
 * from the catalog search for query a with limit 50 and offset 0, starting at index 4.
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
 * Search: the search page finds what holds the words and nothing else, its "see all"
 * row lists all the tracks found, and a tapped track plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class QobuzSearchTest extends QobuzJob {
    @Test
    public void searchFindsWhatMatchesAndAllTracksFoundPlay() throws Exception {
        QobuzHomeFragment home = signedIn();
        home.getView().findViewById(R.id.vsearch).performClick();
        Fragment search = waitForTop(com.galsaza.view.pagesmsccontent.qobuz.seealltracks.QobuzSearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.vinput)).setText("a");
        search.getView().findViewById(R.id.vsearch_go).performClick();
        // Header rows such as Tracks are mixed in with the item rows, and all of them carry their
        // text in vtxt1.
        ListView results = filled(search, R.id.vlist);
        // Five tracks hold "a": three are shown, then "see all"; the albums, artists and playlists that hold it.
        assertEquals(Arrays.asList("Tracks", "Late Train", "Sonata No. 1", "Sonata No. 2", "See all", "Albums",
                "Winter Sonatas", "Harbour Lights", "Artists", "Nina Vale", "Oskar Lind", "Playlists", "Sunday Jazz"),
                titles(results, R.id.vtxt1));

        row(results, "See all").performClick();
        Fragment all = waitForTop(com.galsaza.view.pagesmsccontent.qobuz.seealltracks.SeeAllTracksFragment.class);
        ListView tracks = filled(all, R.id.vlist);
        assertEquals(Arrays.asList("Late Train", "Sonata No. 1", "Sonata No. 2", "Harbour Lights", "Salt Wind"),
                titles(tracks, R.id.vtxt1));
        row(tracks, "Harbour Lights").performClick();
        String queue = queue("a");
        assertTrue(queue, queue.contains("catalog/search?limit=50&amp;offset=0&amp;query=a&amp;"));
        // Harbour Lights is the fourth of the five tracks on See all, so the queue's index,
        // counted from 1, is 4.
        assertTrue(queue, queue.contains("index=\"4\""));
    }
}
