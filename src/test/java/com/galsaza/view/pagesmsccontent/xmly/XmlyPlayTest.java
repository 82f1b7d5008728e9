/*
 * Reaches the Dragon Tales album through the Audiobooks category's all-genres row, then starts
 * playback twice. The album's play control is expected to start the first track's stream. Tapping
 * the third track is expected to start that track's stream.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.xmlyalbum.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.xmlyalbum.GenreAlbumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the menu entry: an album's play button plays the whole album on the speaker from
 * its first track, and a tapped track plays from that track.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlyPlayTest extends XmlyHarness {
    @Test
    public void albumAndTrackPlayOnTheSpeaker() throws Exception {
        XmlyMainFragment home = openXimalaya();
        home.listView.performItemClick(row(home, "Audiobooks"), 0, 0);
        Fragment category = page(XmlyClassifyFragment.class, 2);
        // The all-genres row lists both Audiobooks albums, hence the two rows awaited next.
        row(category, main.getString(R.string.txt_xmly_genre_all)).performClick();
        Fragment albums = page(GenreAlbumFragment.class, 2);
        row(albums, "Dragon Tales").findViewById(R.id.vbox).performClick();
        AlbumDetailFragment album = (AlbumDetailFragment) page(AlbumDetailFragment.class, 50);

        // The play control is looked up among the ListView's own views, such as a header, not
        // elsewhere on the page.
        album.listView.findViewById(R.id.vplay).performClick();
        assertEquals(STORY_ONE, playing(STORY_ONE));
        // Checked after the uri matched, so the state belongs to this album's playback.
        assertEquals("PLAYING", speaker.getPlayState());

        // A tapped row plays from its own track; the uri awaited is track 3's.
        row(album, "Dragon Story 3").performClick();
        assertEquals("http://127.0.0.1:9/story3.mp3", playing("http://127.0.0.1:9/story3.mp3"));
    }
}
