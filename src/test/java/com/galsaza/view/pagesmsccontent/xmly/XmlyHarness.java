/*
 * Seeds the Ximalaya service with a fixed catalogue and gives the tests ways to reach and read its
 * pages. Every page is read through its adapter, not through the views it shows. rows builds a
 * view for each adapter position, titles takes each row's first text, and row finds a row by any
 * of its texts, so tests see every entry, laid out or not. page polls the fragment manager for the
 * newest fragment of a type whose list is long enough, and is how each tap waits for its result.
 * playing polls the speaker the same way.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.MenuFragment;
import com.galsaza.view.pagesmsccontent.ServiceJob;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;

import java.util.ArrayList;
import java.util.List;

import standin.ximalaya.XimalayaStandIn;

/**
 * Runs the Ximalaya tests (from the menu entry): the service's start (ServiceJob, stream bit
 * 15, with the source filters off since they leave Ximalaya out of the menu) with the catalogue
 * stand-in (setting ximalaya.host) holding two categories, a genre, two anchors, three albums and an
 * album of 60 tracks (two pages of 50). Each test class runs in a JVM of its own.
 */
public abstract class XmlyHarness extends ServiceJob<XimalayaStandIn> {
    /**
     * The first track's stream in the Dragon Tales loop below, used by the play test.
     */
    static final String STORY_ONE = "http://127.0.0.1:9/story1.mp3";
    /**
     * Assigned in startService; the rules test calls stop on it so the catalogue gives no answer.
     */
    XimalayaStandIn ximalaya;

    XmlyHarness() {
        super(15, "ximalaya.host");
    }

    @Override
    protected XimalayaStandIn startService() throws Exception {
        // Ids tie the catalogue together: tag 30 and albums 100 and 101 name category 3, and album
        // 102 names category 4. The fourth album argument is the anchor, so Old Wang (700) owns
        // two albums and Jester Li (701) owns one.
        ximalaya = XimalayaStandIn.start();
        ximalaya.addCategory(3, "Audiobooks");
        ximalaya.addCategory(4, "Comedy");
        ximalaya.addTag(30, 3, "Fantasy");
        ximalaya.addAnchor(700, "Old Wang");
        ximalaya.addAnchor(701, "Jester Li");
        ximalaya.addAlbum(100, 3, "Fantasy", 700, "Dragon Tales", 2000);
        ximalaya.addAlbum(101, 3, "History", 700, "Ancient Roads", 3000);
        ximalaya.addAlbum(102, 4, "Crosstalk", 701, "Laugh Hour", 1000);
        // Sixty tracks for album 100, ids 1001 to 1060, each titled and addressed by its index i.
        // At 50 a page this gives a full first page and ten on the second.
        for (int i = 1; i <= 60; i++) {
            ximalaya.addTrack(1000 + i, 100, "Dragon Story " + i, "http://127.0.0.1:9/story" + i + ".mp3", 600);
        }
        ximalaya.addTrack(2001, 101, "Silk Road", "http://127.0.0.1:9/silk.mp3", 900);
        ximalaya.addTrack(2002, 102, "Tea House Jokes", "http://127.0.0.1:9/tea.mp3", 300);
        return ximalaya;
    }

    /** Taps the menu's Ximalaya entry (a row of MenuFragment's list); its first page once it lists the categories. */
    XmlyMainFragment openXimalaya() throws Exception {
        // The menu row is matched by the localized title string, the same one the app shows.
        String title = main.getString(R.string.title_ximalaya);
        // Each round scans every fragment, looks only inside MenuFragment instances, and retries
        // until the entry appears or 100 rounds pass.
        for (int tries = 0; tries < 100; tries++) {
            for (Fragment menu : main.getSupportFragmentManager().getFragments()) {
                ListView list = menu instanceof MenuFragment ? AppHarness.findList(menu.getView(), null) : null;
                for (int i = 0; list != null && i < list.getCount(); i++) {
                    // Building each row with a null convert view lets rows that are off screen be
                    // matched too.
                    if (AppHarness.texts(list.getAdapter().getView(i, null, list)).contains(title)) {
                        // A null view is passed, and the position doubles as the id.
                        list.performItemClick(null, i, i);
                        // Once clicked, waits for the main page to list at least one category;
                        // page() throws if it never does, which the empty-page test catches.
                        return (XmlyMainFragment) page(XmlyMainFragment.class, 1);
                    }
                }
            }
            AppHarness.waitFor(100);
        }
        // Reached only when 100 rounds pass without finding the entry.
        throw new AssertionError("no menu entry " + title);
    }

    /** The newest shown page of that type, once its list holds at least rows entries. */
    Fragment page(Class<?> type, int rows) throws Exception {
        Fragment found = null;
        for (int i = 0; i < 100; i++) {
            // Reset each round, so a page that has gone since the last round isn't returned.
            found = null;
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // found keeps being overwritten, so the last fragment of the type that has a view
                // wins and is taken as the newest page; fragments without a view are skipped.
                found = type.isInstance(page) && page.getView() != null ? page : found;
            }
            // For example, page(AlbumDetailFragment.class, 50) keeps polling while the album holds
            // fewer than 50 rows; with rows 0, any page that is found passes.
            if (found != null && rows(found).size() >= rows) {
                break;
            }
            AppHarness.waitFor(100);
        }
        // Repeats the loop's condition, so running out of rounds fails with the fragment list in
        // the message instead of returning a short page.
        assertTrue(type.getSimpleName() + " in " + main.getSupportFragmentManager().getFragments(),
                found != null && rows(found).size() >= rows);
        return found;
    }

    /** The list's adapter, past the header that some pages add. */
    static Adapter adapter(Fragment page) {
        // Every page passed here must be a BaseContentFragment, or the cast throws.
        Adapter adapter = ((BaseContentFragment) page).listView.getAdapter();
        // ListView wraps its adapter in a HeaderViewListAdapter once headers or footers are added.
        // Unwrapping keeps header rows out of rows and titles, so index 0 is the first real entry.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The rows of the page's list, as its adapter makes them. */
    static List<View> rows(Fragment page) {
        List<View> rows = new ArrayList<View>();
        Adapter adapter = adapter(page);
        // A null adapter gives an empty list, which is how a page that never loaded shows no
        // titles.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each view is built new, with the page's ListView as parent and no view to reuse.
            rows.add(adapter.getView(i, null, ((BaseContentFragment) page).listView));
        }
        return rows;
    }

    /** The first text of each row. */
    static List<String> titles(Fragment page) {
        List<String> titles = new ArrayList<String>();
        for (View row : rows(page)) {
            // get(0) throws if a row shows no text at all.
            titles.add(AppHarness.texts(row).get(0));
        }
        return titles;
    }

    /** The titles of the page's rows, once they are those expected (or after ten seconds). */
    static List<String> titlesOnce(Fragment page, List<String> expected) throws Exception {
        // Polls until the titles equal expected exactly, order included. It returns the last
        // titles whether or not they matched, leaving the check to the caller.
        for (int i = 0; i < 100 && !titles(page).equals(expected); i++) {
            AppHarness.waitFor(100);
        }
        return titles(page);
    }

    static View row(Fragment page, String title) {
        for (View row : rows(page)) {
            // Matches any text in the row, not only the title, and the first matching row wins.
            if (AppHarness.texts(row).contains(title)) {
                return row;
            }
        }
        // Lists the page's titles in the message, to show what was there instead.
        throw new AssertionError("no row " + title + " in " + titles(page));
    }

    /** Lets go of a pull up at the end of the page's list: its listener loads more. */
    static void pullUp(Fragment page) throws Exception {
        // The page must be a BaseContentFragment with a refreshLayout.
        PullToRefreshLayout layout = ((BaseContentFragment) page).refreshLayout;
        // The layout's listener field is read by reflection and called with the layout directly,
        // in place of a touch gesture; setAccessible lets the read work whatever the field's
        // access.
        java.lang.reflect.Field listener = PullToRefreshLayout.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((e) listener.get(layout)).b(layout);
    }

    /** Waits until the speaker plays uri. */
    String playing(String uri) throws Exception {
        // Polls until the speaker's playing uri equals uri or 100 rounds pass. It returns the uri
        // reported then, so the caller's assertEquals shows what was actually playing.
        for (int i = 0; i < 100 && !uri.equals(speaker.getPlayingUri()); i++) {
            AppHarness.waitFor(100);
        }
        return speaker.getPlayingUri();
    }

    /** Clicks the text view under view that shows text. */
    static void clickText(View view, String text) {
        // Clicks every TextView, subclasses included, whose text equals text exactly; the search
        // doesn't stop at the first match.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            view.performClick();
        }
        // Visits children depth-first; leaf views end the recursion, since the loop runs only for
        // ViewGroups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            clickText(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }
}
