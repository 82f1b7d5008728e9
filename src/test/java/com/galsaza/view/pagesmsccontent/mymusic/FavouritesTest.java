/*
 * Adds one phone song and, from the phone list, uses the song's options menu to put it into the
 * favourites folder, checked directly in the database through AlbumDao. It then opens the
 * favourite page, finds the song's row and removes it through that page's options menu. Both the
 * folder and the page's list must then be empty. Last, it puts the same song into a new playlist
 * and repeats the removal on the playlist's page.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.FavoriteFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * Favourites: a song added to the favourites from its options menu shows on the menu's
 * "favorite" page, and that page's options menu removes it from the favourites folder and the page;
 * the same on a playlist's page.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Folder name passed to AlbumDao for the favourites. The test compares only the folder's
     * contents.
     */
    static final String FAVOURITES = "@Favorite5_@_2_@_0Default";
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void favouriteIsListedAndRemoved() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        // Registers PhoneMusicProvider under the "media" authority, so the app's queries for phone
        // music read the songs added below.
        Robolectric.setupContentProvider(PhoneMusicProvider.class, "media");
        // The temporary file only gives the song a path that exists. It has no content.
        PhoneMusicProvider.add(8, "Paper Moon", "Ines", "Nights", File.createTempFile("moon", ".mp3").getPath());
        // Sets the phone's Wi-Fi connection info to this address.
        MyMusicTest.onWifiAt("127.0.0.1");
        MusicContentPagersActivity main = MyMusicTest.openMusic("Den");
        MyMusicTest.clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_phone));
        ListView songs = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.vfrag).getView().findViewById(R.id.content_view);
        for (int i = 0; i < 100 && (songs.getAdapter() == null || songs.getAdapter().getCount() == 0); i++) {
            AppHarness.waitFor(100);
        }
        String[] options = WAApplication.instance.getResources().getStringArray(R.array.song_options);
        // Judging by the asserts that follow, index 3 of song_options adds the song to the
        // favourites and index 0 removes it.
        SongOptionsTest.clickOption(SongOptionsTest.openOptions(main, "Paper Moon"), options[3]);
        assertEquals(1, new AlbumDao().getSongsInFolder(FAVOURITES).size());

        AppHarness.openMenuEntry(main, WAApplication.instance.getString(R.string.title_favourite));
        FavoriteFragment page = (FavoriteFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        ListView list = (ListView) page.getView().findViewById(R.id.vlist);
        View row = null;
        // Waits up to five seconds. Each pass builds every row through the adapter and keeps the
        // first whose texts include the title; the assignment to row ends both loops once it is
        // found.
        for (int i = 0; i < 50 && row == null; i++) {
            AppHarness.waitFor(100);
            for (int position = 0; position < list.getAdapter().getCount() && row == null; position++) {
                View view = list.getAdapter().getView(position, null, list);
                row = AppHarness.texts(view).contains("Paper Moon") ? view : null;
            }
        }
        assertTrue("favourite not listed", row != null);

        // Read before the removal, so the same song can be inserted into the playlist later.
        MusicTrack2 song = new AlbumDao().getSongsInFolder(FAVOURITES).get(0);
        row.findViewById(R.id.vmore).performClick();
        AppHarness.waitFor(300);
        // clickOption is given the page here because the options come from the row's more button,
        // not from openOptions.
        SongOptionsTest.clickOption(page, options[0]);
        assertEquals(0, new AlbumDao().getSongsInFolder(FAVOURITES).size());
        // The adapter counts header rows too, so they are subtracted; 0 means no song rows are
        // left.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());

        // A playlist's page (music, playlists, the playlist): "remove" takes the song off the page too.
        new MusicFolderDao().addFolder("Road Trip");
        new AlbumDao().insertSong(song, "Road Trip");
        AppHarness.openMenuEntry(main, WAApplication.instance.getString(R.string.title_mymusic));
        MyMusicTest.clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_allsongs));
        MyMusicTest.clickRow(main, R.id.vlist, "Road Trip");
        SongOptionsFragment playlist = (SongOptionsFragment) AppHarness.top(main);
        ListView tracks = (ListView) playlist.getView().findViewById(R.id.vlist);
        AppHarness.shownRow(tracks, "Paper Moon").findViewById(R.id.vmore).performClick();
        AppHarness.waitFor(300);
        SongOptionsTest.clickOption(playlist, options[0]);
        assertEquals(0, new AlbumDao().getSongsInFolder("Road Trip").size());
        // The page must drop the row itself, not only the database entry.
        assertEquals(0, tracks.getAdapter().getCount() - tracks.getHeaderViewsCount());
    }
}
