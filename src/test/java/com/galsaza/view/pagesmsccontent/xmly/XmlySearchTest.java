package com.galsaza.view.pagesmsccontent.xmly;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.album.AlbumFragment;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * From the menu entry: the search finds the albums, and the tracks, whose titles hold the
 * words and nothing else; a found track plays on the speaker, a found album lists its tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlySearchTest extends XmlyHarness {
    @Test
    public void searchFindsWhatMatchesAndPlaysIt() throws Exception {
        XmlyMainFragment home = openXimalaya();
        home.getView().findViewById(R.id.vmore).performClick();
        SongListFragment search = (SongListFragment) page(SongListFragment.class, 0);
        search.getView().findViewById(R.id.vmore).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) AppHarness.find(box.getWindow().getDecorView(), EditText.class, null)).setText("dragon");
        clickText(box.getWindow().getDecorView(), main.getString(R.string.Search));
        assertEquals(Arrays.asList("Dragon Tales"), titlesOnce(search, Arrays.asList("Dragon Tales")));

        ((android.widget.RadioButton) search.getView().findViewById(R.id.radio_track)).setChecked(true);
        page(SongListFragment.class, 20);
        assertEquals(20, titles(search).size());
        assertEquals("Dragon Story 1", titles(search).get(0));
        row(search, "Dragon Story 2").performClick();
        assertEquals("http://127.0.0.1:9/story2.mp3", playing("http://127.0.0.1:9/story2.mp3"));

        ((android.widget.RadioButton) search.getView().findViewById(R.id.radio_album)).setChecked(true);
        titlesOnce(search, Arrays.asList("Dragon Tales"));
        row(search, "Dragon Tales").performClick();
        AlbumFragment album = (AlbumFragment) page(AlbumFragment.class, 50);
        assertEquals("Dragon Story 50", titles(album).get(49));

        // Shown again from under the search it opens, the album keeps one header and its 50 tracks.
        album.getView().findViewById(R.id.vmore).performClick();
        AppHarness.waitFor(500);
        main.getSupportFragmentManager().popBackStackImmediate();
        AppHarness.waitFor(1500);
        assertEquals(1, album.listView.getHeaderViewsCount());
        assertEquals(50, titles(album).size());
    }
}
