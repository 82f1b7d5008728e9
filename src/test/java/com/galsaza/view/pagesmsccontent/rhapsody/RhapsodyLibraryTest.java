/*
 * Opens the new-release album page, adds the album to the member's library through the page's
 * options menu and removes it again. After each step it checks which albums the service stores for
 * the member.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Library: an album's menu adds the album to the member's library; then the menu offers
 * to remove it, which takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
public class RhapsodyLibraryTest extends RhapsodyJob {
    @Test
    public void anAlbumGoesIntoTheLibraryAndOut() throws Exception {
        RhapsodyAlbumFragment album = newRelease(signedIn());
        album.optionButton.performClick();
        assertEquals(Arrays.asList("Add to playlist", "Add album to library"), options(album));
        option(album, "Add album to library");
        // The add completes in the background, so the loop polls what the service keeps for up to
        // five seconds; the album on this page is stored as Alb.2.
        for (int i = 0; i < 50 && napster.getKept("listener", "albums").isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.singletonList("Alb.2"), napster.getKept("listener", "albums"));

        // The pauses before and after reopening the menu give the page time to register the album
        // as kept, so that the menu offers removal instead of adding.
        AppHarness.waitFor(1000);
        album.optionButton.performClick();
        AppHarness.waitFor(1000);
        assertTrue(options(album).toString(), options(album).contains("Remove album from library"));
        option(album, "Remove album from library");
        for (int i = 0; i < 50 && !napster.getKept("listener", "albums").isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.emptyList(), napster.getKept("listener", "albums"));
    }
}
