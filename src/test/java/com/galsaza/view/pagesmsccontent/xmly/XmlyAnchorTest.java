package com.galsaza.view.pagesmsccontent.xmly;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.galsaza.view.pagesmsccontent.albumtracks.AlbumTracksFragment;
import com.galsaza.view.pagesmsccontent.albumtracks.AnchorDetailFragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * From the menu entry: a category's anchor tab lists the anchors of its albums; an anchor
 * lists his albums, an album its tracks, and a tapped track plays on the speaker; an anchor found
 * by the search lists his albums too.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlyAnchorTest extends XmlyHarness {
    @Test
    public void anchorLeadsToHisAlbumsAndTheirTracks() throws Exception {
        XmlyMainFragment home = openXimalaya();
        // Position and id both 1 select the Comedy row through the list's item-click listener.
        home.listView.performItemClick(row(home, "Comedy"), 1, 1);
        XmlyClassifyFragment category = (XmlyClassifyFragment) page(XmlyClassifyFragment.class, 1);
        // Checking albumRadio makes the category list anchors, as the next assertion reads.
        category.albumRadio.setChecked(true);
        assertEquals(Arrays.asList("Jester Li"), titlesOnce(category, Arrays.asList("Jester Li")));

        row(category, "Jester Li").performClick();
        Fragment anchor = page(AnchorDetailFragment.class, 1);
        assertEquals(Arrays.asList("Laugh Hour"), titles(anchor));

        row(anchor, "Laugh Hour").performClick();
        Fragment album = page(AlbumTracksFragment.class, 1);
        assertEquals(Arrays.asList("Tea House Jokes"), titles(album));
        row(album, "Tea House Jokes").performClick();
        assertEquals("http://127.0.0.1:9/tea.mp3", playing("http://127.0.0.1:9/tea.mp3"));
    }

    /** A load-more of anchors that fails is asked again at the next pull, so no page is lost. */
    @Test
    public void failedAnchorPageIsAskedAgain() throws Exception {
        // Adds 60 anchors, ids 800 to 859, each with one album (ids 200 to 259) in category 4, so
        // the anchor list needs more than one page.
        for (int i = 0; i < 60; i++) {
            ximalaya.addAnchor(800 + i, "Anchor " + i);
            ximalaya.addAlbum(200 + i, 4, "Crosstalk", 800 + i, "Show " + i, 500);
        }
        XmlyMainFragment home = openXimalaya();
        home.listView.performItemClick(row(home, "Comedy"), 1, 1);
        XmlyClassifyFragment category = (XmlyClassifyFragment) page(XmlyClassifyFragment.class, 1);
        category.albumRadio.setChecked(true);
        // The first load stops at 50 rows; the 61 expected later are the 60 added plus the anchor
        // the category already had.
        assertEquals(50, rows(page(XmlyClassifyFragment.class, 50)).size());
        String host = System.getProperty("ximalaya.host");
        // Keeps the working host and points the next load-more at an address that gives no answer,
        // so that pull fails.
        System.setProperty("ximalaya.host", "127.0.0.1:9");
        pullUp(category);
        // The host is restored only after the failed request has ended.
        for (int i = 0; i < 100 && category.loading; i++) {
            AppHarness.waitFor(100);
        }
        System.setProperty("ximalaya.host", host);
        // The second pull must ask again for the page that failed; reaching 61 rows shows none was
        // skipped.
        pullUp(category);
        for (int i = 0; i < 100 && rows(category).size() < 61; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(61, rows(category).size());
    }

    @Test
    public void foundAnchorListsHisAlbums() throws Exception {
        SongListFragment search = anchorsFound("Old Wang");
        assertEquals(Arrays.asList("Old Wang"), titlesOnce(search, Arrays.asList("Old Wang")));

        row(search, "Old Wang").performClick();
        // This AnchorDetailFragment is the one in the album package, not the albumtracks one the
        // category path opens.
        Fragment anchor = page(com.galsaza.view.pagesmsccontent.album.AnchorDetailFragment.class, 2);
        assertEquals(Arrays.asList("Dragon Tales", "Ancient Roads"), titles(anchor));
        row(anchor, "Ancient Roads").performClick();
        assertEquals(Arrays.asList("Silk Road"), titles(page(AlbumTracksFragment.class, 1)));
    }

    @Test
    public void anAnchorWithNoAlbumsShowsTheEmptyView() throws Exception {
        // Anchor 702 gets no albums, so his page has nothing to list.
        ximalaya.addAnchor(702, "Young Wang");
        row(anchorsFound("Young Wang"), "Young Wang").performClick();
        assertEquals(View.VISIBLE, empty(page(com.galsaza.view.pagesmsccontent.album.AnchorDetailFragment.class, 0), View.VISIBLE));
    }

    @Test
    public void anAnchorWithNoAnswerShowsTheEmptyViewUntilAPullUpBringsHisAlbums() throws Exception {
        SongListFragment search = anchorsFound("Old Wang");
        // Set before the tap, so the anchor page's first album load gets no answer.
        System.setProperty("ximalaya.host", "127.0.0.1:9");
        row(search, "Old Wang").performClick();
        Fragment anchor = page(com.galsaza.view.pagesmsccontent.album.AnchorDetailFragment.class, 0);
        assertEquals(View.VISIBLE, empty(anchor, View.VISIBLE));
        System.setProperty("ximalaya.host", ximalaya.getHost());
        pullUp(anchor);
        assertEquals(Arrays.asList("Dragon Tales", "Ancient Roads"), titles(page(anchor.getClass(), 2)));
        assertEquals(View.GONE, empty(anchor, View.GONE));
    }

    /** The search page once the anchors it finds for "wang" include name. */
    SongListFragment anchorsFound(String name) throws Exception {
        XmlyMainFragment home = openXimalaya();
        home.getView().findViewById(R.id.vmore).performClick();
        SongListFragment search = (SongListFragment) page(SongListFragment.class, 0);
        ((RadioButton) search.getView().findViewById(R.id.radio_anchor)).setChecked(true);
        // On the search page vmore opens the query dialog, which ShadowDialog then reports as the
        // latest dialog.
        search.getView().findViewById(R.id.vmore).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) AppHarness.find(box.getWindow().getDecorView(), EditText.class, null)).setText("wang");
        clickText(box.getWindow().getDecorView(), main.getString(R.string.Search));
        // Returns after about ten seconds even if name never appears; the caller's assertions
        // report that case.
        for (int i = 0; i < 100 && !titles(search).contains(name); i++) {
            AppHarness.waitFor(100);
        }
        return search;
    }

    /** The visibility of the page's empty view, once it is shown (or after five seconds). */
    static int empty(Fragment page, int shown) throws Exception {
        View empty = page.getView().findViewById(R.id.emtpy_layout);
        // Polls up to 50 times 100 ms and returns the visibility as it stands, so the caller's
        // assertEquals shows the real value on timeout.
        for (int i = 0; i < 50 && empty.getVisibility() != shown; i++) {
            AppHarness.waitFor(100);
        }
        return empty.getVisibility();
    }
}
