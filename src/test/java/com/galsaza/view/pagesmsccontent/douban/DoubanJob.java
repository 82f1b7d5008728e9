/*
 * Sets up what the Douban tests share: the speaker SpeakerStandIn with Douban enabled, one account
 * and three channels in two groups. It also provides the steps from the menu's Douban entry
 * onward. prepare() and sources() are the MenuEntryJob hooks that set up the speaker and the app.
 * Subclasses call openDouban or signedIn first and then read the channel page through channels().
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.MenuEntryJob;

import java.util.ArrayList;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * What the Douban FM tests share: a speaker stand-in that offers Douban FM, takes the
 * account "listener" (password "secret") and holds three channels in two groups; the pages reached
 * from the menu's Douban entry.
 */
public abstract class DoubanJob extends MenuEntryJob {
    /**
     * Shared so that DoubanChannelTest can compare the speaker's playing URI with it.
     */
    static final String JAZZ = "http://127.0.0.1:9/douban/jazz.mp3";

    @Override
    protected void prepare(SpeakerStandIn speaker) {
        // Sets bit 11 (1 << 11 = 2048), the same number that sources() returns.
        speaker.setStreams(1 << 11);
        speaker.addServiceAccount("Douban", "listener", "secret");
        // Jazz and Rock both go in "Genres" but are added apart, so the channel page must group
        // them. The expected rows are then Genres with Jazz and Rock, and Moods with Calm.
        speaker.addChannel("Douban", "Genres", "Jazz", "", JAZZ);
        speaker.addChannel("Douban", "Moods", "Calm", "", "http://127.0.0.1:9/douban/calm.mp3");
        speaker.addChannel("Douban", "Genres", "Rock", "", "http://127.0.0.1:9/douban/rock.mp3");
    }

    @Override
    protected int[] sources() {
        return new int[] { 11 };
    }

    /** Taps the menu's Douban entry; the page it opens. */
    Fragment openDouban(Class<?> page) throws Exception {
        // Taps the entry named by title_douban and returns the page, which MenuEntryJob's
        // openEntry checks against the expected class.
        return openEntry(main.getString(R.string.title_douban), page);
    }

    /**
     * Fills the name and password fields and taps confirm without waiting, so callers wait for the
     * outcome themselves.
     */
    void signIn(DoubanLoginFragment login, String password) {
        ((EditText) login.getView().findViewById(R.id.vdouban_login_edit_name)).setText("listener");
        ((EditText) login.getView().findViewById(R.id.vdouban_login_edit_pwd)).setText(password);
        login.getView().findViewById(R.id.vdouban_login_confirm).performClick();
    }

    /** Signs in from the menu entry; the channel page. */
    DoubanMenuFragment signedIn() throws Exception {
        // Uses the correct password, so the channel page replaces the sign-in page.
        signIn((DoubanLoginFragment) openDouban(DoubanLoginFragment.class), "secret");
        return (DoubanMenuFragment) waitForTop(DoubanMenuFragment.class);
    }

    /** The texts of the channel page, row by row (group, then each channel's number, button and name), once they came. */
    static List<List<String>> channels(DoubanMenuFragment page) throws Exception {
        ListView list = (ListView) page.getView().findViewById(R.id.vlist);
        // Waits up to about 10 s for the first rows; if none arrive, the result is an empty list.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        List<List<String>> rows = new ArrayList<List<String>>();
        // Each row's texts are followed by the texts of every grid cell in that row. For example,
        // the Genres row yields its group name, then the number, button and name of Jazz, then
        // those of Rock.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> texts = AppHarness.texts(row);
            GridView grid = (GridView) row.findViewById(R.id.vgrid);
            for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                texts.addAll(AppHarness.texts(grid.getAdapter().getView(j, null, grid)));
            }
            rows.add(texts);
        }
        return rows;
    }
}
