/*
 * Opens Night Stories, presses its play button and expects the first program's address, then taps
 * Story 3 and expects that program's address.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * From the menu entry: the speaker plays a whole album from its first track, and a track
 * tapped in it.
 */
@RunWith(RobolectricTestRunner.class)
public class QingtingPlayTest extends QingtingHarness {
    @Test
    public void albumPlaysFromItsFirstTrackAndATappedTrackPlays() throws Exception {
        AddFragment first = openQingting();
        tap(first.getListAdapter(), "Night Stories");
        AlbumInfoFragment album = last(AlbumInfoFragment.class, new ArrayList<Fragment>());
        waitForRows(album.getListAdapter(), 50);
        album.playButton.performClick();
        // Starting from an empty address, the first change must be episode 1.
        assertEquals(episode(1), playingAfter(""));
        tap(album.getListAdapter(), "Story 3");
        // Waiting for a change away from episode 1 shows that the tap on Story 3 took effect.
        assertEquals(episode(3), playingAfter(episode(1)));
    }
}
