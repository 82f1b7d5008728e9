/*
 * Walks the Qobuz pages in one session. A sign-in with an empty password must show the
 * qobuz_login_empty error while no request reaches the service; a sign-in with a password reaches
 * home. Tapping ROCK cuts albums and new releases to one title, and tapping it again brings back
 * both albums. The purchases page starts empty and lists Winter Sonatas once the service records a
 * purchase of 1002 and vimgmore is tapped.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules that the Qobuz jobs rest on: a sign-in without a password is refused before Qobuz is
 * asked; a genre narrows the home page's albums and new releases to that genre, and picking it
 * again shows all; the purchases page lists only what the user bought; a search that matches
 * nothing lists nothing but the search box.
 */
@RunWith(RobolectricTestRunner.class)
public class QobuzRulesTest extends QobuzJob {
    @Test
    public void signInGenresAndEmptySearch() throws Exception {
        QobuzLoginFragment login = (QobuzLoginFragment) openQobuz(QobuzLoginFragment.class);
        signIn(login, "");
        assertEquals(main.getString(R.string.qobuz_login_empty), text(login, R.id.verror));
        // An empty list of received requests shows that the refusal came before any call to the
        // service.
        assertTrue(qobuz.getReceived().isEmpty());

        signIn(login, "secret");
        QobuzHomeFragment home = (QobuzHomeFragment) waitForTop(QobuzHomeFragment.class);
        ListView genres = filled(home, R.id.vgenres);
        // The row view built by the adapter is clicked directly.
        rows(genres).get(position(genres, "ROCK")).performClick();
        assertEquals(Collections.singletonList("Harbour Lights"), titlesOnceThey(home, R.id.valbums, 1));
        assertEquals(Collections.singletonList("Harbour Lights"), titlesOnceThey(home, R.id.vreleases, 1));
        // Tapping the same genre again clears the filter.
        rows(genres).get(position(genres, "ROCK")).performClick();
        assertEquals(Arrays.asList("Blue Hours", "Harbour Lights"), titlesOnceThey(home, R.id.valbums, 2));

        // The purchases page lists nothing until the user has bought something.
        home.getView().findViewById(R.id.vpurchases).performClick();
        Fragment purchases = waitForTop(com.galsaza.view.pagesmsccontent.qobuz.purchases.PurchasesFragment.class);
        // A fixed wait lets the list load, because waiting for a count of 0 would return at once.
        AppHarness.waitFor(1000);
        ListView bought = (ListView) purchases.getView().findViewById(R.id.purchases_container).findViewById(R.id.vlist);
        assertEquals(0, bought.getAdapter().getCount());
        // The purchase is recorded on the service's side; the page shows it only after vimgmore is
        // tapped below.
        qobuz.buy("listener", "1002");
        purchases.getView().findViewById(R.id.vimgmore).performClick();
        for (int i = 0; i < 100 && bought.getAdapter().getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.singletonList("Winter Sonatas"), titles(bought, R.id.vtitle));
        main.getSupportFragmentManager().popBackStack();
        waitForTop(QobuzHomeFragment.class);

        home.getView().findViewById(R.id.vsearch).performClick();
        Fragment search = waitForTop(com.galsaza.view.pagesmsccontent.qobuz.seealltracks.QobuzSearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.vinput)).setText("xyz");
        search.getView().findViewById(R.id.vsearch_go).performClick();
        // Waits until the last request the service received carries query=xyz; the fixed wait
        // after it lets the answer reach the list.
        for (int i = 0; i < 100 && !qobuz.getReceived().get(qobuz.getReceived().size() - 1).contains("query=xyz"); i++) {
            AppHarness.waitFor(100);
        }
        AppHarness.waitFor(1000);
        ListView results = (ListView) search.getView().findViewById(R.id.vlist);
        // A count of 1 means no result row sits beside that single row.
        assertEquals(1, results.getAdapter().getCount());
    }

    /** The titles of a home page list, once it holds count rows. */
    static List<String> titlesOnceThey(Fragment home, int id, int count) throws Exception {
        ListView list = (ListView) home.getView().findViewById(id);
        // Polls until the count equals count exactly, then reads the vtitle texts whether or not
        // it got there.
        for (int i = 0; i < 100 && list.getAdapter().getCount() != count; i++) {
            AppHarness.waitFor(100);
        }
        return titles(list, R.id.vtitle);
    }
}
