/*
 * Taps a live channel and checks that the speaker plays its stream. Then it switches to the
 * programs tab, taps a program, and checks both the stream and that the program's album page lists
 * it.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The kinds of found entries: a live channel plays at once; a program (programs tab) opens
 * its album's track list and plays from it.
 */
@RunWith(RobolectricTestRunner.class)
public class QingtingFoundItemsTest extends QingtingHarness {
    @Test
    public void liveChannelPlaysAndProgramPlaysWithinItsAlbum() throws Exception {
        AddFragment first = openQingting();
        tap(first.getListAdapter(), "City Live");
        // The speaker starts with an empty playing address, so the first change must be the
        // channel's.
        assertEquals(CITY_LIVE, playingAfter(""));

        first.getView().findViewById(R.id.vtab_programs).performClick();
        for (int i = 0; i < 100 && !titles(first.getListAdapter()).contains("Green Tea"); i++) {
            AppHarness.waitFor(100);
        }
        // On the programs tab the Tea Talk program comes first, and the 52 programs are cut to a
        // page of 50.
        assertEquals("Green Tea", titles(first.getListAdapter()).get(0));
        assertEquals(50, first.getListAdapter().getCount());
        tap(first.getListAdapter(), "Green Tea");
        assertEquals(GREEN_TEA, playingAfter(CITY_LIVE));
        AlbumDetailFragment album = last(AlbumDetailFragment.class, new ArrayList<Fragment>());
        // Tea Talk holds only this program, so its track list has exactly one row.
        assertEquals(Arrays.asList("Green Tea"), titles(album.getListAdapter()));
    }
}
