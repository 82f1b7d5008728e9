/*
 * Gives the TTPod tests their shared setup and the polling helpers they read the UI with.
 * startService overrides ServiceJob's hook: it starts a TtpodStandIn and fills it through
 * catalogue, and the ttpod field keeps that instance so tests can reach it later, for example
 * through getHost. The helpers poll the same way, up to 100 checks 100 ms apart through
 * AppHarness.waitFor. If time runs out they return what they have, and the test's own assertion
 * then fails with a readable message.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.HiddenMenuEntry;
import com.galsaza.view.pagesmsccontent.PlaceholderFragment;
import com.galsaza.view.pagesmsccontent.ServiceJob;

import java.util.ArrayList;
import java.util.List;

import standin.ttpod.TtpodStandIn;

/**
 * What the TTPod tests share: the service's start (ServiceJob, stream bit 10) with the
 * catalogue stand-in (setting ttpod.host) holding two charts, a genre channel, two singer lists
 * with a singer each and four songs on three albums, and the pages reached from the menu's TTPod
 * entry.
 */
public abstract class TtpodJob extends ServiceJob<TtpodStandIn> {
    /**
     * Prefix of every song address in the catalogue; tests compare the speaker's playing URI with
     * STREAM plus a song id and ".mp3".
     */
    static final String STREAM = "http://127.0.0.1:9/ttpod/";
    TtpodStandIn ttpod;

    TtpodJob() {
        super(10, "ttpod.host");
    }

    @Override
    protected TtpodStandIn startService() throws Exception {
        ttpod = TtpodStandIn.start();
        catalogue(ttpod);
        return ttpod;
    }

    /** The small catalogue: the same one the start command (AppStart) serves. */
    static void catalogue(TtpodStandIn ttpod) {
        ttpod.addSingerList("301", "Male Singers");
        ttpod.addSingerList("302", "Female Singers");
        ttpod.addSinger("11", "301", "Lin Feng");
        ttpod.addSinger("12", "302", "Mei Chen");
        ttpod.addSong("1", "Moonlight Road", "11", "101", "Night Drive", STREAM + "1.mp3");
        ttpod.addSong("2", "Rain Song", "11", "101", "Night Drive", STREAM + "2.mp3");
        ttpod.addSong("3", "Harbour Lights", "12", "102", "Harbour", STREAM + "3.mp3");
        ttpod.addSong("4", "Spring Wind", "12", "103", "Seasons", STREAM + "4.mp3");
        // addChart takes an id, a title and song ids in play order; Hot Songs lists 3, 1, 2, which
        // is the order its preview and its chart page must show.
        ttpod.addChart("1", "Hot Songs", "3", "1", "2");
        ttpod.addChart("2", "New Songs", "4", "2", "1");
        // The Mood group holds one channel, Calm, with songs 2 and 4; TtpodRulesTest expects the
        // count 2 and then Rain Song and Spring Wind.
        ttpod.addChannel("201", "Mood", "Calm", "2", "4");
    }

    /** Taps the menu's TTPod entry (which the shipped source lists leave out); the page it opens. */
    Fragment openTtpod() throws Exception {
        settled();
        HiddenMenuEntry.open(main, main.getString(R.string.title_ttpod), "TTPod");
        AppHarness.waitFor(300);
        return top();
    }

    /** The content container shows its placeholder once the speaker is picked; a page opened later replaces it. */
    void settled() throws Exception {
        // Returns without failing after about ten seconds even if the placeholder never appears;
        // the next step's wait then reports the problem.
        for (int i = 0; i < 100 && !(top() instanceof PlaceholderFragment); i++) {
            AppHarness.waitFor(100);
        }
    }

    /** A list of a page (the list inside a pull-to-refresh one), once its adapter holds a row more than min. */
    static ListView filled(View page, int id, int min) throws Exception {
        View view = page.findViewById(id);
        // A pull-to-refresh page keeps its ListView as android.R.id.list inside the view with the
        // given id, while a plain ListView with that id is used directly.
        ListView list = (ListView) (view instanceof ListView ? view : view.findViewById(android.R.id.list));
        // The count must exceed min, so min is the number of header rows that come before any
        // data; for example, filled(page, id, 3) returns once a fourth row exists.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() <= min); i++) {
            AppHarness.waitFor(100);
        }
        return list;
    }

    /** The texts of the view id in each row of a list (rows where it is missing or empty left out). */
    static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (View row : AppHarness.adapterRows(list)) {
            View view = row.findViewById(id);
            // length() > 0 drops empty TextViews as well as rows without the id, so header rows
            // add no blank entries.
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The row of a list that shows text. */
    static View row(ListView list, String text) {
        for (View row : AppHarness.adapterRows(list)) {
            if (AppHarness.texts(row).contains(text)) {
                return row;
            }
        }
        // The row count in the message tells an empty list apart from one that simply lacks the
        // text.
        throw new AssertionError("no row " + text + " in " + AppHarness.adapterRows(list).size() + " rows");
    }

    /**
     * Index into AppHarness.adapterRows, used as the position for performItemClick; like row, it
     * throws instead of returning -1 when no row matches.
     */
    static int position(ListView list, String text) {
        List<View> rows = AppHarness.adapterRows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (AppHarness.texts(rows.get(i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The speaker's playing address, once it plays one. */
    String playing() throws Exception {
        // Null and empty both count as not yet playing; after about ten seconds the value is
        // returned as it is and the caller's assertEquals reports it.
        for (int i = 0; i < 100 && (speaker.getPlayingUri() == null || speaker.getPlayingUri().length() == 0); i++) {
            AppHarness.waitFor(100);
        }
        return speaker.getPlayingUri();
    }
}
