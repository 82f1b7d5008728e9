/*
 * Sets up the TuneIn directory and the helpers that walk its pages. Browse pages of one class
 * stack up as the user goes deeper, so open records the TuneInBrowseFragment instances that exist
 * before tapping. listOf then waits until the newest page of that type is not one of them and its
 * list shows more children than the given header count.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.ServiceJob;

import java.util.ArrayList;
import java.util.List;

import standin.tunein.TuneInStandIn;

/**
 * Runs the TuneIn tests (from the menu entry): the service's start (ServiceJob, stream bit 16)
 * with the directory stand-in (setting tunein.host) holding a small directory; the pages' lists as
 * the user opens them. Each test class runs in a JVM of its own.
 */
public abstract class TuneInHarness extends ServiceJob<TuneInStandIn> {
    static final String BLUE_NOTE = "http://127.0.0.1:9/bluenote.mp3";
    TuneInStandIn tuneIn;

    TuneInHarness() {
        super(16, "tunein.host");
    }

    @Override
    protected TuneInStandIn startService() throws Exception {
        tuneIn = TuneInStandIn.start();
        // addCategory takes an id, a parent id (empty for the top level) and a title; jazz sits
        // under music, and each station is filed under the category id given in addStation.
        tuneIn.addCategory("music", "", "Music");
        tuneIn.addCategory("talk", "", "Talk");
        tuneIn.addCategory("jazz", "music", "Jazz");
        tuneIn.addStation("s100", "jazz", "Blue Note Radio", BLUE_NOTE);
        tuneIn.addStation("s200", "talk", "City News", "http://127.0.0.1:9/citynews.mp3");
        return tuneIn;
    }

    /** Taps the menu's TuneIn entry; the TuneIn home page's list once it shows its entries. */
    ListView openTuneIn() throws Exception {
        AppHarness.openMenuEntry(main, main.getString(R.string.title_tune));
        // An empty before list accepts any home page, and the list counts as loaded only once it
        // shows more than two children.
        return listOf(TuneInHomeFragment.class, 2, new ArrayList<Fragment>());
    }

    /** Taps a row of a TuneIn list; the list of the browse page it opens. */
    ListView open(ListView list, String title) throws Exception {
        View row = row(list, title);
        List<Fragment> before = pages(TuneInBrowseFragment.class);
        list.performItemClick(row, list.getPositionForView(row), 0);
        return listOf(TuneInBrowseFragment.class, 1, before);
    }

    /** The list of the newest page of that type but those before, once it holds more rows than its headers. */
    ListView listOf(Class<?> type, int headers, List<Fragment> before) throws Exception {
        // getChildCount counts child views the list has laid out, not adapter rows, so the loop
        // waits until rows beyond the headers are actually shown.
        for (int i = 0; i < 100 && !(opened(type, before) && listIn(last(pages(type))).getChildCount() > headers); i++) {
            AppHarness.waitFor(100);
        }
        // Only the page's arrival is asserted, and all fragments are printed on failure; a page
        // whose list stays short is still returned.
        assertTrue(main.getSupportFragmentManager().getFragments().toString(), opened(type, before));
        return listIn(last(pages(type)));
    }

    boolean opened(Class<?> type, List<Fragment> before) {
        // A page counts as opened only when the last fragment of that type is new, which stops
        // open from returning the previous browse page's list.
        return pages(type).size() > 0 && !before.contains(last(pages(type)));
    }

    static Fragment last(List<Fragment> pages) {
        // Throws on an empty list; callers reach it only after opened has found at least one page.
        return pages.get(pages.size() - 1);
    }

    static ListView listIn(Fragment page) {
        // The vlist view wraps the real ListView as android.R.id.list, so the lookup goes one
        // level deeper.
        return (ListView) page.getView().findViewById(R.id.vlist).findViewById(android.R.id.list);
    }

    static View row(ListView list, String text) {
        return AppHarness.shownRow(list, text);
    }
}
