package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertArrayEquals;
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
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * Recently played and playlists: a song of the phone with a cover, played from the phone's
 * songs page, is recorded with the cover's address on the phone's media server (which serves no
 * other picture of the phone) and shows on the
 * recently played page of My music; on its management list (the page's more menu, "edit") the
 * ticked song goes into a playlist made on the chooser page, then is deleted from the list kept on
 * the phone.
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
        // A song of the phone whose album has a cover, played from the phone's songs page.
        Robolectric.setupContentProvider(PhoneMusicProvider.class, "media");
        PhoneMusicProvider.add(7, "Harbour Lights", "Mara", "Coast", File.createTempFile("harbour", ".mp3").getPath());
        File cover = File.createTempFile("coast", ".jpg");
        Files.write(cover.toPath(), "JFIF coast".getBytes("UTF-8"));
        PhoneMusicProvider.addArt(7, cover.getPath());
        MyMusicTest.onWifiAt("127.0.0.1");
        MusicContentPagersActivity main = MyMusicTest.openMusic("Den");
        MyMusicTest.clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.my_music_phone));
        MyMusicTest.clickRow(main, R.id.content_view, "Harbour Lights");
        MyMusicTest.waitForPlaying(speakers.get(0), "audio-item-7");
        for (int i = 0; i < 100 && new LastPlayedDao().getRecentPlayed().isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        // The speaker fetches the cover from the phone's media server.
        InputStream art = new URL(new LastPlayedDao().getRecentPlayed().get(0).albumArtUri).openStream();
        assertArrayEquals(Files.readAllBytes(cover.toPath()), art.readAllBytes());
        art.close();
        // Another picture of the phone, that no album names as its art, is not served.
        String photo = File.createTempFile("photo", ".jpg").getPath();
        URL photoUrl = new URL(new LastPlayedDao().getRecentPlayed().get(0).albumArtUri.replace(cover.getPath(), photo));
        assertEquals(404, ((HttpURLConnection) photoUrl.openConnection()).getResponseCode());
        main.getSupportFragmentManager().popBackStackImmediate();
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
