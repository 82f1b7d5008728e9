/*
 * Gives the vTuner tests a running service seeded with two folders and two stations, plus helpers
 * that tap rows and wait for the page that opens. Before a tap, navigation takes a snapshot of the
 * VTunerFragment pages. It then polls until the newest page is one not in that snapshot and its
 * list holds enough rows. Every list read goes through the newest page. Subclasses use vTuner and
 * JAZZ_ONE to check what the service and the speaker received.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.ServiceJob;

import java.util.ArrayList;
import java.util.List;

import standin.vtuner.VTunerStandIn;

/**
 * Runs the vTuner tests (from the menu entry): the service's start (ServiceJob, source key
 * 101, with the source filters off since they drop vTuner) with the vTuner stand-in (setting
 * vtuner.host) holding a small directory; the pages' lists as the user opens them. Each test class
 * runs in a JVM of its own.
 */
public abstract class VTunerHarness extends ServiceJob<VTunerStandIn> {
    /**
     * The stream Jazz One is added with, compared by the browse test against the speaker's playing
     * uri.
     */
    static final String JAZZ_ONE = "http://127.0.0.1:9/jazzone.mp3";
    /**
     * Set in startService and kept so tests can read favourites back.
     */
    VTunerStandIn vTuner;

    VTunerHarness() {
        super(101, "vtuner.host");
    }

    @Override
    protected VTunerStandIn startService() throws Exception {
        // Empty folder parents make Jazz and News top-level rows; each station names its folder by
        // id.
        vTuner = VTunerStandIn.start();
        vTuner.addFolder("jazz", "", "Jazz");
        vTuner.addFolder("news", "", "News");
        vTuner.addStation("101", "jazz", "Jazz One", JAZZ_ONE);
        vTuner.addStation("202", "news", "Morning News", "http://127.0.0.1:9/morning.mp3");
        return vTuner;
    }

    /** Taps the menu's vTuner entry; the vTuner page's list once it shows its entries. */
    ListView openVTuner() throws Exception {
        AppHarness.openMenuEntry(main, main.getString(R.string.vtuner));
        // With an empty snapshot any VTunerFragment counts as opened, so the first page is
        // accepted once it shows a row.
        return listOf(new ArrayList<Fragment>(), 1);
    }

    /** Taps a row of a vTuner list; the list of the page it opens once it holds that many rows. */
    ListView open(ListView list, String title, int rows) throws Exception {
        // Taken before the tap, so the page the tap opens can be told apart from pages already
        // shown.
        List<Fragment> before = pages(VTunerFragment.class);
        row(list, title).performClick();
        return listOf(before, rows);
    }

    ListView listOf(List<Fragment> before, int rows) throws Exception {
        // Stops only when a new page is newest and its ListView has at least rows children. For
        // example, with rows 1 it stops at the first child, or after 100 rounds.
        for (int i = 0; i < 100 && !(opened(before) && listIn(last()).getChildCount() >= rows); i++) {
            AppHarness.waitFor(100);
        }
        // Only the opening is asserted, not the row count, so a page that never fills is still
        // returned and fails on the caller's own assertion; the message lists the fragments for
        // diagnosis.
        assertTrue(main.getSupportFragmentManager().getFragments().toString(), opened(before));
        return listIn(last());
    }

    boolean opened(List<Fragment> before) {
        // The size check comes first because last() indexes the list and would throw on an empty
        // one.
        return pages(VTunerFragment.class).size() > 0 && !before.contains(last());
    }

    VTunerFragment last() {
        // Takes the last entry of pages; with no pages, get(-1) throws, which is why opened checks
        // the size first.
        List<Fragment> pages = pages(VTunerFragment.class);
        return (VTunerFragment) pages.get(pages.size() - 1);
    }

    static ListView listIn(Fragment page) {
        // Needs the page's view to exist; a null getView throws here.
        return (ListView) page.getView().findViewById(R.id.vlist);
    }

    static View row(ListView list, String text) {
        return AppHarness.shownRow(list, text);
    }
}
