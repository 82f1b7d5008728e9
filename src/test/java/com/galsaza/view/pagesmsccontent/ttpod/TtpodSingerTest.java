/*
 * Follows the singer path through four pages: the entrance page's artist tab, a singer list, a
 * singer's page with song and album tabs, and an album page. Each step taps a row, waits for the
 * new fragment type to reach the top, and reads its list through the TtpodJob helpers. In the
 * catalogue the Male Singers list has one singer, with two songs on album 101, Night Drive, so
 * each page's expected content follows from TtpodJob.catalogue.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.albums.AlbumListFragment;
import com.galsaza.view.pagesmsccontent.singer.SingerListFragment;
import com.galsaza.view.pagesmsccontent.singer.SingerSongsFragment;
import com.galsaza.view.pagesmsccontent.ttpod2.TabEntranceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Singers and albums: the singer tab lists the singer lists; a list its singers; a singer
 * their songs, and under the album tab their albums; an album lists its songs.
 */
@RunWith(RobolectricTestRunner.class)
public class TtpodSingerTest extends TtpodJob {
    @Test
    public void singerListLeadsToTheSingersSongsAndAlbums() throws Exception {
        openTtpod();
        Fragment entrance = waitForTop(TabEntranceFragment.class);
        filled(entrance.getView(), R.id.vlist, 1);
        entrance.getView().findViewById(R.id.vartist).performClick();
        // After vartist is tapped, the same vlist can still hold chart rows, so a short sleep and
        // then a loop on the titles make sure the singer lists have replaced them.
        AppHarness.waitFor(300);
        ListView lists = filled(entrance.getView(), R.id.vlist, 1);
        for (int i = 0; i < 50 && !texts(lists, R.id.vtitle).contains("Male Singers"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Male Singers", "Female Singers"), texts(lists, R.id.vtitle));

        lists.performItemClick(null, position(lists, "Male Singers"), 0);
        Fragment singers = waitForTop(SingerListFragment.class);
        // A singer list has no header rows, so min 0 lets one row suffice.
        ListView singerList = filled(singers.getView(), R.id.vlist, 0);
        assertEquals(Arrays.asList("Lin Feng"), texts(singerList, R.id.vtitle));

        // Position 0 is the only singer in list 301.
        singerList.performItemClick(null, 0, 0);
        Fragment singer = waitForTop(SingerSongsFragment.class);
        // Header rows (the banner, the song and album tabs), then the singer's songs.
        ListView songs = filled(singer.getView(), R.id.vlist, 3);
        assertEquals(Arrays.asList("Moonlight Road", "Rain Song"), texts(songs, R.id.vsong_name));

        // The album tab is a radio_album view inside one of the header rows, so every row is
        // searched for it; after the tap, album rows reuse vsong_name for their titles.
        for (android.view.View row : AppHarness.adapterRows(songs)) {
            if (row.findViewById(R.id.radio_album) != null) {
                row.findViewById(R.id.radio_album).performClick();
            }
        }
        // Waits until the names are exactly the one album, since a looser check would pass while
        // the old song rows are still shown.
        for (int i = 0; i < 50 && !texts(songs, R.id.vsong_name).equals(Arrays.asList("Night Drive")); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Night Drive"), texts(songs, R.id.vsong_name));

        row(songs, "Night Drive").performClick();
        Fragment album = waitForTop(AlbumListFragment.class);
        ListView albumSongs = filled(album.getView(), R.id.vlist, 2);
        // The album page is not matched by view id: every text of the list and of each row is
        // joined into one string with the row count, so a failure prints everything shown.
        String shown = AppHarness.texts(albumSongs).toString() + AppHarness.adapterRows(albumSongs).size();
        for (android.view.View row : AppHarness.adapterRows(albumSongs)) {
            shown += AppHarness.texts(row);
        }
        // Harbour Lights is on another album, so its absence shows the page lists only that
        // album's songs.
        assertTrue(shown, shown.contains("Moonlight Road") && shown.contains("Rain Song") && !shown.contains("Harbour Lights"));
    }
}
