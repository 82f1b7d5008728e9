/*
 * Checks that tapping a channel cover on the Douban channel page makes the speaker play that
 * channel's stream. The test signs in through DoubanJob, waits for the channel rows and taps the
 * first cover of the first row. It then polls the speaker until the Jazz URI is playing.
 */
package com.galsaza.view.pagesmsccontent.douban;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A channel played: tapping a channel's cover on the channel page makes the speaker play
 * that channel.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubanChannelTest extends DoubanJob {
    @Test
    public void tappingAChannelPlaysItOnTheSpeaker() throws Exception {
        DoubanMenuFragment menu = signedIn();
        // Waits until the channel rows have arrived; the texts it returns are not needed here.
        channels(menu);
        ListView list = (ListView) menu.getView().findViewById(R.id.vlist);
        // The first row is the "Genres" group, and the first cell of its grid is Jazz, the channel
        // added first.
        GridView grid = (GridView) list.getAdapter().getView(0, null, list).findViewById(R.id.vgrid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.vcover).performClick();
        // Playback starts asynchronously, so the playing URI is polled for up to about 10 s before
        // it is asserted.
        for (int i = 0; i < 100 && !JAZZ.equals(speaker.getPlayingUri()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(JAZZ, speaker.getPlayingUri());
        assertEquals("PLAYING", speaker.getPlayState());
    }
}
