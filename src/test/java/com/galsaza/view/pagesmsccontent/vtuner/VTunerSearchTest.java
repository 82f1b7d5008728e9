/*
 * Types a query into the top vTuner page's search field and presses its search control. It then
 * waits for that same top list to show only the matching station.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * From the menu entry: the search lists the stations whose name holds the words, and no
 * other.
 */
@RunWith(RobolectricTestRunner.class)
public class VTunerSearchTest extends VTunerHarness {
    @Test
    public void searchListsTheMatchingStationsOnly() throws Exception {
        ListView top = openVTuner();
        VTunerFragment page = last();
        // The query goes straight into the page's field; no dialog is involved here.
        page.searchEdit.setText("news");
        page.getView().findViewById(R.id.vsearch).performClick();
        // The list from openVTuner is polled, since the results fill that same list. The
        // exact-list assertion below then rules out the My Favorites and folder rows staying.
        for (int i = 0; i < 100 && !AppHarness.texts(top).contains("Morning News"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Morning News"), AppHarness.texts(top));
    }
}
