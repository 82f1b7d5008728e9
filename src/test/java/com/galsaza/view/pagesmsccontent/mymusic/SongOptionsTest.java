/*
 * Plays one phone song on a speaker, then uses the options menu of another song's row to add that
 * song to favourites and to the speaker's queue. openOptions finds the row on the fragment in
 * vfrag, taps its more button, and returns that fragment cast to SongOptionsFragment. clickOption
 * then searches that fragment's optionsDialog for a row by its text. Options are picked by index
 * into the song_options array, so the test depends on that array's order.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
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
 * The song options menu, from the more button of a song on the phone's songs page (menu "music"):
 * "add to favourites" keeps the song in the favourites folder, and "add to queue" appends it to the
 * queue that plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class SongOptionsTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void menuAddsToFavouritesAndAppendsToTheQueue() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        Robolectric.setupContentProvider(PhoneMusicProvider.class, "media");
        // Song 7 is played so that a song list is playing; song 8 is the one whose options are
        // used.
        PhoneMusicProvider.add(7, "Harbour Lights", "Mara", "Coast", File.createTempFile("harbour", ".mp3").getPath());
        PhoneMusicProvider.add(8, "Paper Moon", "Ines", "Nights", File.createTempFile("moon", ".mp3").getPath());
        MyMusicTest.onWifiAt("127.0.0.1");
        MusicContentPagersActivity main = MyMusicTest.openMusic("Den");
        MyMusicTest.clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_phone));
        MyMusicTest.clickRow(main, R.id.content_view, "Harbour Lights");
        MyMusicTest.waitForPlaying(den, "audio-item-7");
        // Labels come from resources so that rows can be matched by their shown text; index 3 adds
        // to favourites and index 5 adds to the queue, as the checks below show.
        String[] options = WAApplication.instance.getResources().getStringArray(R.array.song_options);

        SongOptionsFragment page = openOptions(main, "Paper Moon");
        clickOption(page, options[3]);
        // Favourites are read back as an AlbumDao folder under this name, and the song must be its
        // only entry.
        List<MusicTrack2> favourites = new AlbumDao().getSongsInFolder("@Favorite5_@_2_@_0Default");
        assertEquals(1, favourites.size());
        assertEquals("Paper Moon", favourites.get(0).title);
        // Choosing an option closes the menu.
        assertTrue(!page.optionsDialog.isShowing());

        // Before add to queue is tried, polls until the player reports a media type containing
        // SONGLIST.
        for (int i = 0; i < 100 && !WAApplication.instance.activeDevice.playerStatus.getMediaType().contains("SONGLIST"); i++) {
            AppHarness.waitFor(100);
        }
        // The menu is opened again because the first choice closed it.
        clickOption(openOptions(main, "Paper Moon"), options[5]);
        // Polls the messages the speaker received for #AppendQueue; if none arrives, the assertion
        // below prints them all.
        for (int i = 0; i < 100 && !den.getReceived().toString().contains("#AppendQueue"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(den.getReceived().toString(), den.getReceived().toString().contains("#AppendQueue"));
    }

    /** Taps the more button of the song's row on the page on top; its options menu shows. */
    static SongOptionsFragment openOptions(MusicContentPagersActivity main, String title) throws Exception {
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        ListView list = (ListView) page.getView().findViewById(R.id.content_view);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // Each row is built from the adapter, so rows out of sight are checked too, and the
            // first row whose texts hold title is used.
            View row = list.getAdapter().getView(position, null, list);
            if (AppHarness.texts(row).contains(title)) {
                row.findViewById(R.id.vmore).performClick();
                AppHarness.waitFor(300);
                // The cast holds only when the page on top is a SongOptionsFragment; any other
                // page fails with ClassCastException.
                SongOptionsFragment options = (SongOptionsFragment) page;
                assertTrue(options.optionsDialog.isShowing());
                return options;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the row of the options menu that shows text. */
    static void clickOption(SongOptionsFragment page, String text) throws Exception {
        // The direct children of the dialog's content view are taken as the option rows, and
        // deeper views are not searched.
        ViewGroup rows = (ViewGroup) page.optionsDialog.getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHarness.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                AppHarness.waitFor(300);
                return;
            }
        }
        // The failure message lists every text shown in the menu.
        throw new AssertionError("no option " + text + " in " + AppHarness.texts(rows));
    }
}
