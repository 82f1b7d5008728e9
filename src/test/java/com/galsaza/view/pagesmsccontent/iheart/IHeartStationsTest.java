/*
 * Opens the page and checks the three station titles in the order the harness added them. It then
 * taps the first station and polls the speaker until it plays the Z100 address in the PLAYING
 * state.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.speaker.SpeakerStandIn;

/**
 * From the menu entry: the iHeartRadio page lists the live stations, and a tapped station
 * plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class IHeartStationsTest extends IHeartHarness {
    @Test
    public void tappedStationPlaysOnTheSpeaker() throws Exception {
        ListView list = openIHeart();
        assertEquals(Arrays.asList("Z100", "Q104.3", "103.5 KISS FM"), titles(list));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // den is only another name for the harness's speaker field.
        SpeakerStandIn den = speaker;
        for (int i = 0; i < 100 && !Z100.equals(den.getPlayingUri()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Z100, den.getPlayingUri());
        assertEquals("PLAYING", den.getPlayState());
    }
}
