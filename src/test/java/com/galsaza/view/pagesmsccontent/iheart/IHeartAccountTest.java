/*
 * Turns on the static sign-in flag for one test and sets it back in finally, so the flag never
 * stays on after this test, pass or fail. The page is opened through IHeartHarness. Once the page
 * reports it has loaded, the adapter must hold the stations, and IHeartRadioRequest must hold the
 * genres and markets it preloaded.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.AppConfig;

import com.galsaza.action.iheartradio.request.IHeartRadioRequest;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With the iHeartRadio sign-in on (AppConfig.iHeartRadioLogin), the menu entry loads the genres,
 * markets and stations ahead and opens the page once the speaker has told its account.
 */
@RunWith(RobolectricTestRunner.class)
public class IHeartAccountTest extends IHeartHarness {
    @Test
    public void theEntryPreloadsTheCatalogueAndOpensThePage() throws Exception {
        AppConfig.iHeartRadioLogin = true;
        try {
            IHeartRadioFragment page = openPage();
            for (int i = 0; i < 100 && !page.isLoaded; i++) {
                AppHarness.waitFor(100);
            }
            // Three is the number of stations that IHeartHarness.startService adds to the
            // catalogue.
            assertEquals(3, page.adapter.getCount());
            assertTrue(IHeartRadioRequest.getPreloaded("/genres").contains("Classic Rock"));
            assertTrue(IHeartRadioRequest.getPreloaded("/markets").contains("Chicago, IL"));
        } finally {
            AppConfig.iHeartRadioLogin = false;
        }
    }
}
