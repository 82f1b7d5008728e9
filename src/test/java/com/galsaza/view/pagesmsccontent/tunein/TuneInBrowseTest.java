package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.speaker.SpeakerStandIn;

/**
 * From the menu entry: categories lead to a station, which plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class TuneInBrowseTest extends TuneInHarness {
    @Test
    public void browsedStationPlaysOnTheSpeaker() throws Exception {
        ListView home = openTuneIn();
        assertEquals(Arrays.asList("Local radio", "Music", "Talk"), AppHarness.texts(home));
        ListView music = open(home, "Music");
        ListView jazz = open(music, "Jazz");
        assertEquals(Arrays.asList("Blue Note Radio"), AppHarness.texts(jazz));
        // Goes through the list's item-click path with the row's own position, as a user tap
        // would, rather than clicking the row view itself.
        jazz.performItemClick(row(jazz, "Blue Note Radio"), jazz.getPositionForView(row(jazz, "Blue Note Radio")), 0);
        SpeakerStandIn den = speaker;
        // Polls up to 100 times 100 ms, about ten seconds, because playback reaches the speaker
        // asynchronously.
        for (int i = 0; i < 100 && !BLUE_NOTE.equals(den.getPlayingUri()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(BLUE_NOTE, den.getPlayingUri());
        assertEquals("PLAYING", den.getPlayState());
    }

    /** Once the home list and a browse list have loaded, no "please wait" is left over them. */
    @Test
    public void loadedListsShowNoLoading() throws Exception {
        ListView home = openTuneIn();
        // Checks only the most recently created dialog, which must be dismissed once the list has
        // loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        open(home, "Music");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

}
