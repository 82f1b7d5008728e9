/*
 * Holds the helpers shared by the Qobuz page tests, built on ServiceJob. startService builds the
 * Qobuz service from Catalogues and keeps it in qobuz, so tests can read the requests it received.
 * signedIn opens the login page through the menu entry, signs in as listener and waits for the
 * home page. queue polls the speaker until a queue context shows a non-zero index. The list
 * helpers poll until an adapter holds rows, then find rows, titles or positions by their shown
 * text; when nothing matches they throw an AssertionError.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.Catalogues;
import com.galsaza.view.pagesmsccontent.ServiceJob;

import java.util.List;

import standin.qobuz.QobuzStandIn;

/**
 * What the Qobuz tests share: the service's start (ServiceJob) with the Qobuz API
 * stand-in (setting qobuz.host) holding the catalogue of Catalogues and the user "listener", and
 * the pages reached from the menu's Qobuz entry.
 */
public abstract class QobuzJob extends ServiceJob<QobuzStandIn> {
    /**
     * Set only in startService.
     */
    QobuzStandIn qobuz;

    QobuzJob() {
        super(27, "qobuz.host");
    }

    @Override
    protected QobuzStandIn startService() throws Exception {
        // Each call builds the service anew from Catalogues and replaces the one held in qobuz.
        qobuz = Catalogues.qobuz();
        return qobuz;
    }

    /** Signs in from the menu entry; the home page. */
    QobuzHomeFragment signedIn() throws Exception {
        QobuzLoginFragment login = (QobuzLoginFragment) openQobuz(QobuzLoginFragment.class);
        signIn(login, "secret");
        return (QobuzHomeFragment) waitForTop(QobuzHomeFragment.class);
    }

    /** The speaker's queue of that name, once it plays it. */
    String queue(String name) throws Exception {
        String queue = "";
        // Stops once the queue holds an index other than 0, e.g. index="2", after at most 100
        // waits; if that never happens, the last queue read, possibly "", is returned for the
        // caller's assertion to print.
        for (int i = 0; i < 100 && !(queue.contains("index=") && !queue.contains("index=\"0\"")); i++) {
            AppHarness.waitFor(100);
            queue = AppHarness.queueContext(speaker, name);
        }
        return queue;
    }

    /** Taps the menu's Qobuz entry; the page it opens. */
    Fragment openQobuz(Class<?> page) throws Exception {
        // The menu entry is found by the text of the Qobuz string resource.
        return openEntry(main.getString(R.string.Qobuz), page);
    }

    void signIn(QobuzLoginFragment login, String password) {
        ((EditText) login.getView().findViewById(R.id.vname)).setText("listener");
        ((EditText) login.getView().findViewById(R.id.vpwd)).setText(password);
        // The name is always listener, the user the service holds, and only the password varies.
        login.getView().findViewById(R.id.vlogin).performClick();
    }

    /** A list of a page (the list inside a pull-to-refresh one), once its adapter holds rows. */
    static ListView filled(Fragment page, int id) throws Exception {
        View view = page.getView().findViewById(id);
        // When id is not itself a ListView, the list inside it with android.R.id.list is used.
        ListView list = (ListView) (view instanceof ListView ? view : view.findViewById(android.R.id.list));
        // Waits for at least two rows, so a list that holds a single row is returned only after
        // all 100 waits have run.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
            AppHarness.waitFor(100);
        }
        return list;
    }

    /** The row views of a list, as its adapter makes them (rows out of sight included). */
    static List<View> rows(ListView list) {
        return AppHarness.adapterRows(list);
    }

    /** The texts of the view id in each row of a list (rows where it is empty left out). */
    static List<String> titles(ListView list, int id) {
        List<String> titles = new java.util.ArrayList<String>();
        for (View row : rows(list)) {
            View view = row.findViewById(id);
            // A row adds nothing when its view is missing, not a TextView, not visible or empty.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
                titles.add(((TextView) view).getText().toString());
            }
        }
        return titles;
    }

    static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    static View row(ListView list, String text) {
        for (View row : rows(list)) {
            if (AppHarness.texts(row).contains(text)) {
                return row;
            }
        }
        // The failure message lists every text in the list.
        throw new AssertionError("no row " + text + " in " + AppHarness.texts(list));
    }

    /** The position of the row that shows text. */
    static int position(ListView list, String text) {
        // Positions count the adapter's rows, so they can be passed to performItemClick.
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (AppHarness.texts(rows.get(i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
