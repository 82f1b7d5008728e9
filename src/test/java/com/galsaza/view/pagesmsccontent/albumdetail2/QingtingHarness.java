/*
 * Sets up a Qingting FM server with one live channel, two albums and 52 programs, and gives the
 * tests helpers that poll the app until pages and rows appear. Source key 14 and the property
 * qingting.host are passed to ServiceJob, which starts the server through startService. Rows are
 * built by asking the adapter for a fresh view at each position, with a throwaway ListView as
 * parent, so titles and taps do not depend on how many rows the tiny layout shows. Each wait polls
 * up to 100 times at 100 ms, about ten seconds; most return silently on timeout and leave the
 * assertion to the caller.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;


import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.ServiceJob;


import java.util.ArrayList;
import java.util.List;

import standin.qingting.QingtingStandIn;

/**
 * Runs the Qingting FM tests (from the menu entry): the service's start (ServiceJob, stream
 * bit 14, source filters off, as they drop it) with the Qingting stand-in (setting qingting.host)
 * holding a small catalogue: a live
 * channel, two albums (one of 51 programs, more than a page) and their programs. Rows are reached
 * through the lists' adapters, since the pages lay out tiny. Each test class runs in a JVM of its own.
 */
public abstract class QingtingHarness extends ServiceJob<QingtingStandIn> {
    /**
     * Tests compare the speaker's playing address against these stream addresses.
     */
    static final String CITY_LIVE = "http://127.0.0.1:9/citylive.aac";
    static final String GREEN_TEA = "http://127.0.0.1:9/greentea.m4a";
    /**
     * The same server as ServiceJob's service field; QingtingRulesTest stops it through this
     * field.
     */
    QingtingStandIn qingting;

    /**
     * Builds program n's address from its number, so a test can name the expected address of any
     * Story n.
     */
    static String episode(int n) {
        return "http://127.0.0.1:9/episode" + n + ".m4a";
    }

    QingtingHarness() {
        // Key 14 makes ServiceJob set the stream mask 1 << 14 = 16384 and save source 14.
        super(14, "qingting.host");
    }

    @Override
    protected QingtingStandIn startService() throws Exception {
        qingting = QingtingStandIn.start();
        // IDs 10, 20, 30 and 1001 to 1051 never collide; Green Tea is listed under album 30, which
        // is Tea Talk, and every Story n under album 20, which is Night Stories.
        qingting.addLive(10, "City Live", CITY_LIVE);
        qingting.addAlbum(20, "Night Stories", "Stories to sleep by");
        qingting.addAlbum(30, "Tea Talk", "About tea");
        qingting.addProgram(3001, 30, "Green Tea", 300, GREEN_TEA);
        // 51 stories, one more than a page of 50, so Night Stories needs a second page.
        for (int n = 1; n <= 51; n++) {
            qingting.addProgram(1000 + n, 20, "Story " + n, 600, episode(n));
        }
        return qingting;
    }

    /** Taps the menu's Qingting FM entry (a row of the menu's adapter); its first page once its list shows entries. */
    AddFragment openQingting() throws Exception {
        String label = main.getString(R.string.audioplayer_sourcemanage_001);
        // The label comes from the entry's string resource, so the lookup matches whatever text
        // the app shows.
        AppHarness.openMenuEntry(main, label);
        AddFragment page = last(AddFragment.class, new ArrayList<Fragment>());
        // Waits for at least one row, not a full page; tests that need 50 rows wait again.
        waitForRows(page.getListAdapter(), 1);
        return page;
    }

    /** The newest page of that type but those before, once it is shown. */
    @SuppressWarnings("unchecked")
    <T> T last(Class<T> type, List<Fragment> before) throws Exception {
        // Keeps retrying while there is no page of that type or the newest one is in before;
        // listing earlier pages in before lets a test wait for the next page of a type it has
        // already seen.
        for (int i = 0; i < 100 && (pages(type).isEmpty() || before.contains(pages(type).get(pages(type).size() - 1))); i++) {
            AppHarness.waitFor(100);
        }
        List<Fragment> pages = pages(type);
        // The failure message is the fragment manager's list, so a failure shows which pages were
        // present.
        assertTrue(main.getSupportFragmentManager().getFragments().toString(), !pages.isEmpty() && !before.contains(pages.get(pages.size() - 1)));
        // The unchecked cast holds because pages(type) returns only instances of type.
        return (T) pages.get(pages.size() - 1);
    }

    static void waitForRows(Adapter adapter, int count) throws Exception {
        // Returns after about ten seconds even when fewer rows have arrived; callers assert the
        // count themselves.
        for (int i = 0; i < 100 && adapter.getCount() < count; i++) {
            AppHarness.waitFor(100);
        }
    }

    /** The rows' titles and the lines under them, as the adapter shows them. */
    static List<String> rows(Adapter adapter) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            List<String> row = AppHarness.texts(adapter.getView(i, null, new ListView(WAApplication.instance)));
            // Keeps only the first text of each row, or an empty string for a row that shows no
            // text.
            texts.add(row.isEmpty() ? "" : row.get(0));
        }
        return texts;
    }

    /** The titles of the adapter's rows (R.id.vsong_name). */
    static List<String> titles(Adapter adapter) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new ListView parent for each row lets the adapter build its view without the list
            // being on screen.
            View row = adapter.getView(i, null, new ListView(WAApplication.instance));
            titles.add(((android.widget.TextView) row.findViewById(R.id.vsong_name)).getText().toString());
        }
        return titles;
    }

    /** Taps the row of the adapter that shows text. */
    static void tap(Adapter adapter, String text) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, new ListView(WAApplication.instance));
            // Matches any text in the row, not only the title, and clicks only the first matching
            // row.
            if (AppHarness.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        // The message lists the adapter's titles, so a missing row shows what was there instead.
        throw new AssertionError("no row " + text + " in " + titles(adapter));
    }

    /** The address the speaker plays once it differs from before. */
    String playingAfter(String before) throws Exception {
        // Compares with equals, so the wait ends as soon as the playing address differs from
        // before; passing the current address waits for a change.
        for (int i = 0; i < 100 && speaker.getPlayingUri().equals(before); i++) {
            AppHarness.waitFor(100);
        }
        return speaker.getPlayingUri();
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null when there is none.
     */
    static View child(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = child(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
