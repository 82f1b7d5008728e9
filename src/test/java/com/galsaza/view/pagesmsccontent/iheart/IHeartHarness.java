/*
 * Base for the iHeartRadio tests. The constructor hands ServiceJob the stream bit and the setting
 * name, and startService fills a fresh catalogue with fixed markets, genres and stations, which
 * the subclasses then assert on. openPage taps the menu entry and waits for the fragment;
 * openIHeart also waits for its rows. rows and titles read a list through its adapter.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.ServiceJob;

import java.util.ArrayList;
import java.util.List;

import standin.iheart.IHeartStandIn;

/**
 * Runs the iHeartRadio tests (from the menu entry): the service's start (ServiceJob, stream
 * bit 17) with the catalogue stand-in (setting iheart.host) holding two markets, two genres and
 * three live stations.
 */
public abstract class IHeartHarness extends ServiceJob<IHeartStandIn> {
    /**
     * Stream address of station 1469, kept in a constant so tests can compare it with the address
     * the speaker plays.
     */
    static final String Z100 = "http://127.0.0.1:9/z100.aac";
    /**
     * Set by startService so subclasses can add accounts, read favourites or stop the catalogue.
     */
    IHeartStandIn iheart;

    IHeartHarness() {
        super(17, "iheart.host");
    }

    @Override
    protected IHeartStandIn startService() throws Exception {
        iheart = IHeartStandIn.start();
        iheart.addMarket("ny", "New York, NY");
        iheart.addMarket("chi", "Chicago, IL");
        iheart.addGenre("pop", "Top 40 & Pop");
        iheart.addGenre("rock", "Classic Rock");
        // The page lists the stations in this order: IHeartStationsTest expects Z100, Q104.3,
        // 103.5 KISS FM, and row 0 is station 1469.
        iheart.addStation("1469", "Z100", "New York's Hit Music Station", "ny", "pop", Z100);
        iheart.addStation("1477", "Q104.3", "New York's Classic Rock", "ny", "rock", "http://127.0.0.1:9/q104.aac");
        iheart.addStation("849", "103.5 KISS FM", "Chicago's #1 Hit Music Station", "chi", "pop", "http://127.0.0.1:9/kiss.aac");
        return iheart;
    }

    /** Taps the menu's iHeartRadio entry; the list of the page it opens, once it shows its rows. */
    ListView openIHeart() throws Exception {
        IHeartRadioFragment page = openPage();
        // Waits up to ten seconds for the adapter to get rows. The list is returned even if it is
        // still empty, which leaves the caller's assertions to fail.
        for (int i = 0; i < 100 && page.adapter.getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        return page.listView;
    }

    /** Taps the menu's iHeartRadio entry; the page it opens in the content container. */
    IHeartRadioFragment openPage() throws Exception {
        String label = main.getString(R.string.title_iheart);
        AppHarness.openMenuEntry(main, label);
        Fragment top = null;
        // top starts as null, so the loop always waits at least once. It tries up to 300 times at
        // 100 ms, about 30 seconds, and re-reads the fragment in the content container on each
        // pass.
        for (int i = 0; i < 300 && !(top instanceof IHeartRadioFragment); i++) {
            AppHarness.waitFor(100);
            top = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        }
        // The message shows what was found instead, for example "null" when the container held
        // nothing.
        assertTrue(String.valueOf(top), top instanceof IHeartRadioFragment);
        return (IHeartRadioFragment) top;
    }

    /** The first text of each row of a list, as its adapter makes them (rows out of sight too). */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<String>();
        // Each row is built through getView(i, null, list), so rows that are off screen are read
        // too. A null adapter gives an empty list, and a row with no text gives "", which keeps
        // each entry at its row's position.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            List<String> row = AppHarness.texts(list.getAdapter().getView(i, null, list));
            texts.add(row.isEmpty() ? "" : row.get(0));
        }
        return texts;
    }

    /** The station names (title views) of a list's rows, as its adapter makes them. */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Unlike rows, this assumes an adapter and a vtitle TextView in every row.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.vtitle)).getText().toString());
        }
        return titles;
    }
}
