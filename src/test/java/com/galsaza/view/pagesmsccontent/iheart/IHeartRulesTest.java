/*
 * Stops the catalogue before the page opens, so every request of the page's load fails. Once the
 * page says it has loaded, its list must be empty and its empty view shown.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule the iHeartRadio page rests on when its load fails: with the catalogue out of reach it
 * shows its empty view (and no stations).
 */
@RunWith(RobolectricTestRunner.class)
public class IHeartRulesTest extends IHeartHarness {
    @Test
    public void anUnreachableCatalogueLeavesThePageEmpty() throws Exception {
        // Must come before openPage, so that the very first load already fails.
        iheart.stop();
        IHeartRadioFragment page = openPage();
        View empty = page.getView().findViewById(R.id.emtpy_layout);
        for (int i = 0; i < 100 && !page.isLoaded; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(0, page.adapter.getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
