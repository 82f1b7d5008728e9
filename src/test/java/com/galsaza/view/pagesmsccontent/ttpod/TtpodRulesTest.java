package com.galsaza.view.pagesmsccontent.ttpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.EntranceAdapter;
import com.galsaza.app.AppHarness;
import com.galsaza.utils.ScreenUtils;
import com.galsaza.view.pagesmsccontent.ttpod.songs.TtpodSongListFragment;
import com.galsaza.view.pagesmsccontent.ttpod2.TabEntranceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The rules the TTPod jobs rest on: the genre tab shows the channels under their groups (covers
 * decoded to the cells' size) and a channel plays from its own page; when the catalogue answers
 * with an error the entrance page says it has nothing to show rather than listing rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TtpodRulesTest extends TtpodJob {
    @Test
    public void genreChannelsAreGroupedAndAChannelPlaysItsSongs() throws Exception {
        openTtpod();
        Fragment entrance = waitForTop(TabEntranceFragment.class);
        filled(entrance.getView(), R.id.vlist, 1);
        entrance.getView().findViewById(R.id.vgenre).performClick();
        ListView groups = filled(entrance.getView(), R.id.vlist, 0);
        for (int i = 0; i < 50 && !texts(groups, R.id.vtitle).equals(Arrays.asList("Mood")); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Mood"), texts(groups, R.id.vtitle));

        GridView grid = (GridView) AppHarness.adapterRows(groups).get(0).findViewById(R.id.vgrid);
        // The loader the grid shares decodes the covers down to their 80 dp.
        Field size = ImageLoader2.class.getDeclaredField("targetSize");
        size.setAccessible(true);
        Field width = size.getType().getDeclaredField("width");
        width.setAccessible(true);
        assertEquals(ScreenUtils.dpToPx(80), width.getInt(size.get(((EntranceAdapter) groups.getAdapter()).getImageLoader())));
        View cell = grid.getAdapter().getView(0, null, grid);
        // The channel's song count and its name.
        assertEquals(Arrays.asList("2", "Calm"), AppHarness.texts(cell));
        cell.findViewById(R.id.vcover).performClick();
        Fragment channel = waitForTop(TtpodSongListFragment.class);
        ListView songs = filled(channel.getView(), R.id.vlist, 2);
        for (int i = 0; i < 50 && texts(songs, R.id.vsong_name).size() < 2; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Rain Song", "Spring Wind"), texts(songs, R.id.vsong_name));

        row(songs, "Spring Wind").performClick();
        assertEquals(STREAM + "4.mp3", playing());
    }

    @Test
    public void catalogueErrorLeavesTheEntrancePageEmpty() throws Exception {
        // Every request of the catalogue answered 404.
        System.setProperty("ttpod.host", ttpod.getHost() + "/missing");
        openTtpod();
        Fragment entrance = waitForTop(TabEntranceFragment.class);
        View empty = entrance.getView().findViewById(R.id.vlabelempty);
        for (int i = 0; i < 50 && empty.getVisibility() != View.VISIBLE; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, entrance.getView().findViewById(R.id.vlist).getVisibility());
        assertTrue(((ListView) entrance.getView().findViewById(R.id.vlist)).getAdapter().getCount() == 0);
    }
}
