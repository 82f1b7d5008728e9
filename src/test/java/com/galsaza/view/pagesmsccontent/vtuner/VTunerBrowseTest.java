/*
 * Opens the vTuner menu entry, checks the top rows, opens Jazz and taps its only station. It then
 * polls the speaker until it reports that station's stream, and checks that it is playing.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.speaker.SpeakerStandIn;

/**
 * From the menu entry: the directory page lists the favourites and the top folders; a
 * folder lists its stations, and a station plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class VTunerBrowseTest extends VTunerHarness {
    @Test
    public void folderStationPlaysOnTheSpeaker() throws Exception {
        ListView top = openVTuner();
        // My Favorites comes first, ahead of the two folders VTunerHarness adds.
        assertEquals(Arrays.asList("My Favorites", "Jazz", "News"), AppHarness.texts(top));
        // The 1 makes open wait until the Jazz page shows at least one row.
        ListView jazz = open(top, "Jazz", 1);
        assertEquals(Arrays.asList("Jazz One"), AppHarness.texts(jazz));
        row(jazz, "Jazz One").performClick();
        SpeakerStandIn loft = speaker;
        // Polled because the speaker's uri isn't set at the moment of the click; after 100 rounds
        // the loop ends and the assertion below reports the mismatch.
        for (int i = 0; i < 100 && !JAZZ_ONE.equals(loft.getPlayingUri()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(JAZZ_ONE, loft.getPlayingUri());
        // Read only after the uri matched, so the state belongs to this station.
        assertEquals("PLAYING", loft.getPlayState());
    }
}
