/*
 * Signs in a member who has no subscription, taps the first track of the new-release album, and
 * checks that the upgrade dialog appears with the expected title and that the speaker never
 * received a queue. The member stays unsubscribed because this test never calls napster.subscribe,
 * unlike RhapsodyArtistAlbumTest.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of Napster / Rhapsody: a member without a subscription who taps a track gets the upgrade offer, and
 * the speaker is given nothing to play.
 */
@RunWith(RobolectricTestRunner.class)
public class RhapsodyRulesTest extends RhapsodyJob {
    @Test
    public void withoutASubscriptionNothingPlays() throws Exception {
        RhapsodyAlbumFragment album = newRelease(signedIn());
        ListView tracks = album.ptrListView.getRefreshableView();
        // The list's adapter includes the header rows, so header count is the first track.
        tap(tracks, tracks.getHeaderViewsCount());
        for (int i = 0; i < 100 && !(album.upgradeDialog != null && album.upgradeDialog.isShowing()); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(album.upgradeDialog != null && album.upgradeDialog.isShowing());
        assertEquals(main.getString(R.string.upgrade_today_for_unlimited_access_to_endless_music),
                album.upgradeDialog.title.getText().toString());
        // Searches every request the speaker received for CreateQueue; the failure message prints
        // them all if one arrived.
        assertFalse(speaker.getReceived().toString(), speaker.getReceived().toString().contains("CreateQueue"));
    }
}
