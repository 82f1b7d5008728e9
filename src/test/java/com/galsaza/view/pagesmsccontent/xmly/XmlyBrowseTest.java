/*
 * Walks from the Audiobooks category through its Fantasy genre to the Dragon Tales album. It then
 * checks the track list's paging: the first load holds exactly 50 of the harness's 60 tracks, and
 * one pull up brings in the remaining ten.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import static org.junit.Assert.assertEquals;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.xmlyalbum.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.xmlyalbum.GenreAlbumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * From the menu entry: a category's genre leads to its albums, and an album to its
 * tracks, 50 to a page; the next page comes with the pull up.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlyBrowseTest extends XmlyHarness {
    @Test
    public void categoryLeadsToAlbumTracksPageByPage() throws Exception {
        XmlyMainFragment home = openXimalaya();
        assertEquals(Arrays.asList("Audiobooks", "Comedy"), titles(home));
        home.listView.performItemClick(row(home, "Audiobooks"), 0, 0);
        // Two rows are awaited: the row titled by txt_xmly_genre_all, and Fantasy, the only genre
        // the harness adds.
        XmlyClassifyFragment category = (XmlyClassifyFragment) page(XmlyClassifyFragment.class, 2);
        String all = main.getString(R.string.txt_xmly_genre_all);
        assertEquals(Arrays.asList(all, "Fantasy"), titles(category));

        row(category, "Fantasy").performClick();
        GenreAlbumFragment fantasy = (GenreAlbumFragment) page(GenreAlbumFragment.class, 1);
        assertEquals(Arrays.asList("Dragon Tales"), titles(fantasy));

        // The album opens through the row's vbox child, not through the row itself.
        row(fantasy, "Dragon Tales").findViewById(R.id.vbox).performClick();
        // Waits for 50 rows; the size assertion then shows that no more than 50 came with the
        // first page.
        AlbumDetailFragment album = (AlbumDetailFragment) page(AlbumDetailFragment.class, 50);
        assertEquals(50, rows(album).size());
        // Index 49 is the 50th row, so the first page ends at track 50.
        assertEquals("Dragon Story 50", titles(album).get(49));
        pullUp(album);
        // After the pull up, 60 rows are awaited, and index 59 is the last track.
        page(AlbumDetailFragment.class, 60);
        assertEquals("Dragon Story 60", titles(album).get(59));
    }
}
