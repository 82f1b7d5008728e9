/*
 * Opens TuneIn and taps the home page's vmore control to reach the search page. It types a query
 * into the dialog the search box opens and presses its Search text, then compares the result list
 * with the one matching station.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * From the menu entry: the search page lists the stations whose name holds the words, and no other.
 */
@RunWith(RobolectricTestRunner.class)
public class TuneInSearchTest extends TuneInHarness {
    @Test
    public void searchListsTheMatchingStationsOnly() throws Exception {
        openTuneIn();
        TuneInHomeFragment page = (TuneInHomeFragment) last(pages(TuneInHomeFragment.class));
        page.getView().findViewById(R.id.vmore).performClick();
        for (int i = 0; i < 100 && pages(TuneInSearchFragment.class).isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        TuneInSearchFragment search = (TuneInSearchFragment) last(pages(TuneInSearchFragment.class));
        // Clicking the box shows a dialog; getLatestDialog picks it up so its field and button can
        // be found in its window's view tree.
        search.getView().findViewById(R.id.vsearch_box).performClick();
        Dialog words = ShadowDialog.getLatestDialog();
        ((EditText) AppHarness.find(words.getWindow().getDecorView(), EditText.class, null)).setText("news");
        ((TextView) AppHarness.find(words.getWindow().getDecorView(), TextView.class, "Search")).performClick();
        ListView results = listIn(search);
        // Waits until the list holds more than one child view, or 100 rounds pass; only the texts
        // are then asserted.
        for (int i = 0; i < 100 && results.getChildCount() <= 1; i++) {
            AppHarness.waitFor(100);
        }
        // A one-element list, so a second matching station, or none at all, fails.
        assertEquals(Arrays.asList("City News"), AppHarness.texts(results));
    }

}
