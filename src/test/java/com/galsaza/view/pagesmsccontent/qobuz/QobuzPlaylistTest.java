/*
 * Signs in and opens Sunday Jazz from the home page's playlist list. It checks that the tracks
 * read Morning Coffee then Late Train, and that the page shows By Qobuz somewhere.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.Arrays;
import java.util.Collections;

/**
 * A playlist: from the home page a playlist lists its tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class QobuzPlaylistTest extends QobuzJob {
    @Test
    public void playlistListsItsTracks() throws Exception {
        QobuzHomeFragment home = signedIn();
        ListView playlists = filled(home, R.id.vplaylists);
        playlists.performItemClick(null, position(playlists, "Sunday Jazz"), 0);
        Fragment playlist = waitForTop(com.galsaza.view.pagesmsccontent.qobuz.playlist.PlaylistDetailFragment.class);
        ListView tracks = filled(playlist, R.id.vlist);
        assertEquals(Arrays.asList("Morning Coffee", "Late Train"), titles(tracks, R.id.vtxt1));
        // The text is searched anywhere on the page, and the failure message prints all of the
        // page's texts.
        assertTrue(AppHarness.texts(playlist.getView()).toString(), AppHarness.texts(playlist.getView()).contains("By Qobuz"));
    }
}
