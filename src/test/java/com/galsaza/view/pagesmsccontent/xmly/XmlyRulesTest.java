/*
 * Two tests, one on the genre album list and one on a catalogue that fails. The first opens the
 * Audiobooks all-genres page and toggles its radio buttons, checking the order of the two albums
 * after each. The second stops the catalogue before opening Ximalaya, and checks that the main
 * page falls back to its empty layout.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.xmlyalbum.GenreAlbumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The rules the Ximalaya tests rest on: a genre's albums in the catalogue's order, by name (descending) and
 * by last update (newest first); a catalogue that does not answer leaves the page empty.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlyRulesTest extends XmlyHarness {
    @Test
    public void albumTabsOrderByNameAndByUpdate() throws Exception {
        XmlyMainFragment home = openXimalaya();
        home.listView.performItemClick(row(home, "Audiobooks"), 0, 0);
        Fragment category = page(XmlyClassifyFragment.class, 2);
        row(category, main.getString(R.string.txt_xmly_genre_all)).performClick();
        Fragment albums = page(GenreAlbumFragment.class, 2);
        // Before any tab is chosen, the albums come in the order the harness adds them.
        assertEquals(Arrays.asList("Dragon Tales", "Ancient Roads"), titles(albums));
        ((RadioButton) albums.getView().findViewById(R.id.radio_album)).setChecked(true);
        // Checking radio_album keeps Dragon Tales first; the titles are read straight after the
        // check, without polling.
        assertEquals(Arrays.asList("Dragon Tales", "Ancient Roads"), titles(albums));
        ((RadioButton) albums.getView().findViewById(R.id.radio_songlist)).setChecked(true);
        // radio_songlist reverses the pair, putting Ancient Roads first.
        assertEquals(Arrays.asList("Ancient Roads", "Dragon Tales"), titles(albums));
    }

    @Test
    public void unansweredCatalogueShowsTheEmptyPage() throws Exception {
        // Stopped first, so the main page's load gets no answer.
        ximalaya.stop();
        XmlyMainFragment home = null;
        // The main page never reaches one row, so page() inside openXimalaya throws its
        // AssertionError, and the catch finds the page by its container id instead.
        try {
            home = openXimalaya();
        } catch (AssertionError noRows) {
            // The fragment in the vfrag container is cast to the main Ximalaya page; the cast
            // fails if another fragment is there.
            home = (XmlyMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        }
        View empty = home.getView().findViewById(R.id.emtpy_layout);
        // The empty layout may show only after the failed load, so its visibility is polled for up
        // to 100 rounds.
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        // titles is empty whether the adapter is null or holds no entries.
        assertTrue(titles(home).isEmpty());
    }
}
