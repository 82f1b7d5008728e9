/*
 * Checks the TIDAL favourites kept under 5001 at the service. The album page's heart adds and then
 * removes the album, a track's options add the track, and the track tab of My Music removes it
 * again. The service is checked after every change, and the screen as well after the last one.
 * Every action is followed by polling the service in 100 ms steps for up to ten seconds, because
 * the app talks to it in the background. pick taps a row of the song options dialog that both
 * pages expose.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DeviceService;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalMyMusicFragment;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalTracksDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenreDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenresFragment;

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
 * TIDAL: the album page's heart adds the album to the user's favourites at the service and removes it; a
 * track's options menu adds the track to them, and on the favourites page (My Music, its tracks) removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TidalFavouritesTest extends TidalHarness {

    @Test
    public void theHeartAddsTheAlbumToTheFavouritesAndRemovesIt() throws Exception {
        TidalTracksDetailFragment album = openAlbum("Blue Hour");
        // The heart is looked up only after the track list has rows, so the album page has
        // finished loading.
        filled(album.listView);
        View heart = album.getView().findViewById(R.id.vheart);
        heart.performClick();
        for (int i = 0; i < 100 && tidal.getFavorites("5001", "albums").isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.singletonList("10"), tidal.getFavorites("5001", "albums"));
        // The half-second pause lets the page register the first result, so that the second tap
        // removes the album rather than adding it.
        AppHarness.waitFor(500);
        heart.performClick();
        for (int i = 0; i < 100 && !tidal.getFavorites("5001", "albums").isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.emptyList(), tidal.getFavorites("5001", "albums"));

        // Options are picked by index from the app's song_options array: 3 adds to favourites on
        // the album page, and 0 removes on the My Music page. The test therefore depends on that
        // array's order.
        String[] options = main.getResources().getStringArray(R.array.song_options);
        row(album.listView, "Morning Light").findViewById(R.id.vmore).performClick();
        pick(album, options[3]);
        for (int i = 0; i < 100 && tidal.getFavorites("5001", "tracks").isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.singletonList("100"), tidal.getFavorites("5001", "tracks"));

        // Three pops leave the album, the genre and Genres, returning to the home page.
        for (int i = 0; i < 3; i++) {
            main.getSupportFragmentManager().popBackStack();
        }
        TidalHomeFragment home = (TidalHomeFragment) waitForTop(TidalHomeFragment.class);
        View entry = row(home.listView, main.getString(R.string.sourcemanage_tidal_009));
        // The entry is found by its shown text and clicked at its position in the list.
        home.listView.performItemClick(entry, home.listView.getPositionForView(entry), 0);
        TidalMyMusicFragment mine = (TidalMyMusicFragment) waitForTop(TidalMyMusicFragment.class);
        filled((ListView) mine.getView().findViewById(R.id.content_view));
        // radio_four switches My Music to its tracks once the content list has shown its first
        // rows.
        mine.getView().findViewById(R.id.radio_four).performClick();
        ListView tracks = (ListView) mine.getView().findViewById(R.id.content_view);
        for (int i = 0; i < 100 && !AppHarness.texts(tracks).contains("Morning Light"); i++) {
            AppHarness.waitFor(100);
        }
        row(tracks, "Morning Light").findViewById(R.id.vmore4).performClick();
        pick(mine, options[0]);
        for (int i = 0; i < 100 && !tidal.getFavorites("5001", "tracks").isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.emptyList(), tidal.getFavorites("5001", "tracks"));
        // The row leaves the list some time after the service drops the favourite, so the screen
        // is polled separately.
        for (int i = 0; i < 100 && AppHarness.texts(tracks).contains("Morning Light"); i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(AppHarness.texts(tracks).contains("Morning Light"));
    }

    /** Taps the row of the page's options menu, once shown, that shows text. */
    static void pick(SongOptionsFragment page, String text) throws Exception {
        // A short pause lets the dialog open after the more button's click.
        AppHarness.waitFor(300);
        assertTrue(page.optionsDialog.isShowing());
        ViewGroup rows = (ViewGroup) page.optionsDialog.getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHarness.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
            }
        }
    }
}
