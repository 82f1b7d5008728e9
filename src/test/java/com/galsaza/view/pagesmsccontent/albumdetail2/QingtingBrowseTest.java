/*
 * Checks paging in the catalogue and album lists. The first page fills to 50 rows. The 51-program
 * album first lists 50 rows and, after a pull, 51.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * From the menu entry: the first page lists the catalogue; an album opened from it lists
 * its programs, a page of 50 and then the rest as the list is pulled up.
 */
@RunWith(RobolectricTestRunner.class)
public class QingtingBrowseTest extends QingtingHarness {
    @Test
    public void firstPageListsTheCatalogueAndAnAlbumItsProgramsPageByPage() throws Exception {
        AddFragment first = openQingting();
        waitForRows(first.getListAdapter(), 50);
        // The order matches the order in which the harness adds items: the live channel, both
        // albums, then the programs.
        assertEquals(Arrays.asList("City Live", "Night Stories", "Tea Talk", "Green Tea", "Story 1"), titles(first.getListAdapter()).subList(0, 5));
        // There are 55 items in all (1 live channel, 2 albums, 52 programs), and 50 of them are
        // shown, so one page holds 50.
        assertEquals(50, first.getListAdapter().getCount());

        tap(first.getListAdapter(), "Night Stories");
        // An empty list of earlier pages means any AlbumInfoFragment counts.
        AlbumInfoFragment album = last(AlbumInfoFragment.class, new java.util.ArrayList<android.support.v4.app.Fragment>());
        waitForRows(album.getListAdapter(), 50);
        assertEquals(50, album.getListAdapter().getCount());
        assertEquals("Story 50", titles(album.getListAdapter()).get(49));

        // With 50 of the 51 programs listed, the next page holds just one, so the count should
        // reach 51.
        new PagedPullRefreshListener(album).b(album.refreshView);
        waitForRows(album.getListAdapter(), 51);
        assertEquals(51, album.getListAdapter().getCount());
        assertEquals("Story 51", titles(album.getListAdapter()).get(50));
    }
}
