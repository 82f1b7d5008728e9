package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.ListUtils;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * Job 12, recently played and playlists: a song recorded as played shows on the recently played page
 * of My music; on its management list (the page's more menu, "edit") the ticked song goes into a
 * playlist made on the chooser page, then is deleted from the list kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentlyPlayedTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void playedSongIsListedAndDeleted() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        // What the play status records for a track that played with a cover (PlayerStatus); the
        // stand-in's tracks carry no cover, which the record asks for.
        MusicTrack2 played = new MusicTrack2();
        played.title = "Harbour Lights";
        played.artist = "Mara";
        played.playUri = "http://127.0.0.1/harbour.mp3";
        played.albumArtUri = "http://127.0.0.1/harbour.jpg";
        played.sourceType = "USBDiskQueue";
        ListUtils.addRecentTrack(played);
        MusicContentPagersActivity main = MyMusicTest.openMusic("Den");
        MyMusicTest.clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_recently_played));
        RecentlyPlayedFragment page = (RecentlyPlayedFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        assertTrue(AppHarness.texts(page.listView.getAdapter().getView(0, null, page.listView)).contains("Harbour Lights"));

        // The page's own more button (the rows have one too).
        ViewGroup root = (ViewGroup) page.rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.vmore) {
                root.getChildAt(i).performClick();
            }
        }
        AppHarness.waitFor(300);
        ViewGroup menu = (ViewGroup) page.menuDialog.getWindow().getDecorView();
        clickText(menu, WAApplication.instance.getString(R.string.my_music_edit));
        Intent edit = shadowOf(main).getNextStartedActivity();
        TabMusicRecentlyMgtActivity manage = Robolectric.buildActivity(TabMusicRecentlyMgtActivity.class, edit).setup().get();
        ListView list = (ListView) manage.findViewById(R.id.vlist);
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);

        // Add, with the song ticked: a playlist made on the chooser page gets the song.
        manage.findViewById(R.id.vbtnadded).performClick();
        Intent add = shadowOf(manage).getNextStartedActivity();
        TabAdd2PlayListMgtActivity chooser = Robolectric.buildActivity(TabAdd2PlayListMgtActivity.class, add).setup().get();
        chooser.findViewById(R.id.vedit).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.valias)).setText("Road Trip");
        name.findViewById(R.id.vconfirm).performClick();
        ListView playlists = (ListView) chooser.findViewById(R.id.vlist);
        assertEquals(2, playlists.getAdapter().getCount());
        playlists.performItemClick(playlists.getAdapter().getView(1, null, playlists), 1, 1);
        List<MusicTrack2> roadTrip = new AlbumDao().getSongsInFolder("Road Trip");
        assertEquals(1, roadTrip.size());
        assertEquals("Harbour Lights", roadTrip.get(0).title);

        // Remove, with the song still ticked: it leaves the recently played list.
        manage.findViewById(R.id.vbtnremove).performClick();

        List<MusicTrack2> recent = new LastPlayedDao().getRecentPlayed();
        assertEquals(0, recent.size());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.vempty_lable).getVisibility());
    }

    /** Clicks the view under root that shows text. */
    static void clickText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (AppHarness.texts(child).contains(text) && child.hasOnClickListeners()) {
                child.performClick();
                return;
            }
            if (child instanceof ViewGroup) {
                clickText((ViewGroup) child, text);
            }
        }
    }
}
