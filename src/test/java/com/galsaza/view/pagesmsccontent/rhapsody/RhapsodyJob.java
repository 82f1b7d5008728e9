/*
 * Shared base for the Napster/Rhapsody tests: it plugs the RhapsodyStandIn from Catalogues into
 * ServiceJob and adds the user steps and list readers the test classes call. A test usually calls
 * signedIn, which opens the menu entry, fills in the login page and waits for the home page. It
 * then navigates with tap and reads rows with filled and titles. Every helper that waits on
 * background loading polls in 100 ms steps up to 100 times and returns whatever it has at the end,
 * so a timeout shows up as a failing assertion in the test.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.Catalogues;
import com.galsaza.view.pagesmsccontent.ServiceJob;

import java.util.ArrayList;
import java.util.List;

import standin.rhapsody.RhapsodyStandIn;

/**
 * What the Napster / Rhapsody tests share: the service's start (ServiceJob) with the
 * Napster API stand-in (setting rhapsody.host) holding the catalogue of Catalogues and the member
 * "listener", and the pages reached from the menu's Napster entry.
 */
public abstract class RhapsodyJob extends ServiceJob<RhapsodyStandIn> {
    /**
     * Set by startService and used by tests to set up the member or to read back what the app
     * stored, such as subscriptions, library albums and playlists.
     */
    RhapsodyStandIn napster;

    RhapsodyJob() {
        super(23, "rhapsody.host");
    }

    @Override
    protected RhapsodyStandIn startService() throws Exception {
        napster = Catalogues.napster();
        return napster;
    }

    /** Signs in from the menu entry; the home page. */
    RhapsodyMainFragment signedIn() throws Exception {
        signIn((RhapsodyLoginFragment) openNapster(RhapsodyLoginFragment.class), "secret");
        return (RhapsodyMainFragment) waitForTop(RhapsodyMainFragment.class);
    }

    /** The queue of that name that the speaker keeps, once it has one. */
    String queue(String name) throws Exception {
        String queue = "";
        // The loop sleeps before each query and ends at the first non-empty answer; after about
        // ten seconds without one it returns the empty string it started with.
        for (int i = 0; i < 100 && queue.length() == 0; i++) {
            AppHarness.waitFor(100);
            queue = AppHarness.queueContext(speaker, name);
        }
        return queue;
    }

    /** Opens the home page's new release (Harbour Lights); its album page, once it lists its tracks. */
    RhapsodyAlbumFragment newRelease(RhapsodyMainFragment home) throws Exception {
        // The home page's album list holds the new release, so its first row opens the album page
        // that this helper returns.
        tap(filled(home, R.id.valbums, 1), 0);
        RhapsodyAlbumFragment album = (RhapsodyAlbumFragment) waitForTop(RhapsodyAlbumFragment.class);
        for (int i = 0; i < 100 && album.adapter.getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        return album;
    }

    /** The texts of the rows that a page's option menu shows. */
    static List<String> options(RhapsodyFragment page) {
        return AppHarness.texts(page.optionsDialog.getContentView());
    }

    /** Taps the option menu's row that shows text. */
    static void option(RhapsodyFragment page, String text) throws Exception {
        // The dialog's content view must hold one child per option row. The first row whose texts
        // contain the given text is clicked, then the test pauses for the action's result.
        ViewGroup rows = (ViewGroup) page.optionsDialog.getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHarness.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                AppHarness.waitFor(500);
                return;
            }
        }
        // Listing the options shown makes a renamed or absent menu item easy to see in the
        // failure.
        throw new AssertionError("no option " + text + " in " + options(page));
    }

    /** Taps the menu's Napster entry; the page it opens. */
    Fragment openNapster(Class<?> page) throws Exception {
        return openEntry(main.getString(R.string.Napster), page);
    }

    void signIn(RhapsodyLoginFragment login, String password) {
        ((EditText) login.getView().findViewById(R.id.et_username)).setText("listener");
        ((EditText) login.getView().findViewById(R.id.et_passwd)).setText(password);
        login.getView().findViewById(R.id.vconfirm).performClick();
    }

    /** A list of a page, once its adapter holds at least count rows. */
    static ListView filled(Fragment page, int id, int count) throws Exception {
        return filled((ListView) page.getView().findViewById(id), count);
    }

    static ListView filled(ListView list, int count) throws Exception {
        // A null adapter counts as not filled, so even a count of 0 waits until the list has an
        // adapter.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < count); i++) {
            AppHarness.waitFor(100);
        }
        return list;
    }

    /** The texts of each row of a list, as its adapter makes them (rows out of sight included). */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each view is built fresh from the adapter with no recycled view, so rows scrolled
            // out of sight are read too; a row's texts are joined with single spaces.
            rows.add(String.join(" ", AppHarness.texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    /** The text of the view id in each row of a list. */
    static List<String> titles(ListView list, int id) {
        return titles(list.getAdapter(), list, id);
    }

    /** The text of the view id in each row that an adapter makes (a list's header rows left out). */
    static List<String> titles(android.widget.Adapter adapter, ListView list, int id) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row must contain a TextView with that id; a row without one makes findViewById
            // return null, and the test fails here.
            titles.add(((android.widget.TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return titles;
    }

    /** Taps the row at position of a list. */
    static void tap(ListView list, int position) throws Exception {
        // The view passed to performItemClick is newly built by the adapter, not the one on
        // screen, and the position doubles as the id. When the list has header rows, its adapter
        // includes them in the positions.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppHarness.waitFor(300);
    }
}
