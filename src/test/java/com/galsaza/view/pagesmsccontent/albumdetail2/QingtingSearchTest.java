/*
 * Checks that the Qingting page's search, started from its search box, fills the list with the
 * matching titles only, and that switching to the albums tab narrows the list to the albums among
 * them. The test types the query into the dialog the box opens and taps its Search button. Since
 * results arrive later, each expectation is polled before it is asserted.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * From the menu entry: a search lists what matches and nothing else, in every tab and in
 * the albums tab only the albums.
 */
@RunWith(RobolectricTestRunner.class)
public class QingtingSearchTest extends QingtingHarness {
    @Test
    public void searchListsTheMatchesOnly() throws Exception {
        AddFragment page = openQingting();
        // The box does not search by itself; it opens a dialog, and the latest dialog is taken as
        // that one.
        page.getView().findViewById(R.id.vsearch_box).performClick();
        Dialog words = ShadowDialog.getLatestDialog();
        ((EditText) child(words.getWindow().getDecorView(), EditText.class)).setText("tea");
        AppHarness.find(words.getWindow().getDecorView(), TextView.class, "Search").performClick();
        // Polls up to 100 times, 100 ms apart (about 10 s), until the titles equal the expected
        // list exactly and in order; the assert below then reports whatever the list held last.
        for (int i = 0; i < 100 && !titles(page.getListAdapter()).equals(Arrays.asList("Tea Talk", "Green Tea")); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Tea Talk", "Green Tea"), titles(page.getListAdapter()));

        // The albums tab shows the same search filtered, so only "Tea Talk" stays and "Green Tea"
        // must not appear there.
        page.getView().findViewById(R.id.vtab_albums).performClick();
        for (int i = 0; i < 100 && !titles(page.getListAdapter()).equals(Arrays.asList("Tea Talk")); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Tea Talk"), titles(page.getListAdapter()));
    }
}
