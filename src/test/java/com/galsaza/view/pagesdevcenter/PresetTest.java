package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.action.AlbumDao;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.DeviceService;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The favourites page's list is saved to a preset key through the presets popup; the
 * speaker then holds it in its key list, the speaker's content screen lists it, and tapping it
 * plays it on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void savedPresetIsKeptListedAndPlays() throws Exception {
        speakers = AppHarness.startSpeakers("Porch");
        SpeakerStandIn porch = speakers.get(0);
        // A speaker with three preset keys, all empty.
        AppHarness.emptyPresetKeys(porch);

        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        ListView devices = AppHarness.findList(main.getWindow().getDecorView(), com.galsaza.adapter.SortViewAdapter.class);
        for (int i = 0; i < 100 && !AppHarness.texts(devices).contains("Porch"); i++) {
            AppHarness.waitFor(100);
        }
        AppHarness.shownRow(devices, "Porch").findViewById(R.id.vsong_album).performClick();
        for (int i = 0; i < 100 && !(WAApplication.instance.getActiveCallback() instanceof DeviceService); i++) {
            AppHarness.waitFor(100);
        }
        AppHarness.awaitSwitch(main);

        // The favourites page's preset button: the presets popup lists the keys; the second is picked.
        AlbumDao favourites = new AlbumDao();
        favourites.addToFolder(track("Dusk"), "@Favorite5_@_2_@_0Default");
        favourites.addToFolder(track("Lanterns"), "@Favorite5_@_2_@_0Default");
        AppHarness.openMenuEntry(main, WAApplication.instance.getString(R.string.title_favourite));
        ListView favouriteList = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.vfrag).getView().findViewById(R.id.vlist);
        favouriteList.getAdapter().getView(0, null, favouriteList).findViewById(R.id.vpreset).performClick();
        AppHarness.pickPresetKey(1);

        // The speaker keeps the queue on key 2 and plays it.
        String keyList = AppHarness.presetKeys(porch, "name=\"MyFavouriteQueue_#~");
        // The favourites' queue name is stamped with the time of the save.
        assertTrue(keyList, keyList.matches(".*<Key index=\"2\" name=\"MyFavouriteQueue_#~[^\"]+\"[^>]* source=\"MyFavouriteQueue\".*"));
        String saved = keyList.replaceAll(".*<Key index=\"2\" name=\"([^\"]+)\".*", "$1");
        waitUntilPlaying(porch);

        // The device list row's favourites icon opens the speaker's content: key 2 holds the preset.
        SpeakerTransport.get(porch.getHost(), "/httpapi.asp?command=setPlayerCmd:stop");
        int sent = porch.getReceived().size();
        AppHarness.shownRow(devices, "Porch").findViewById(R.id.vdev_fav_list).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceContentActivity.class.getName(), open.getComponent().getClassName());
        DeviceContentActivity content = Robolectric.buildActivity(DeviceContentActivity.class, open).setup().get();
        ListView contentList = (ListView) ((ViewGroup) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < 100 && !AppHarness.texts(contentList).contains(saved); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(AppHarness.texts(contentList).toString(), AppHarness.texts(contentList).contains(saved));

        // Tapping it plays that queue on the stopped speaker.
        assertTrue(!"PLAYING".equals(porch.getPlayState()));
        contentList.performItemClick(contentList.getChildAt(1), 1, 1);
        for (int i = 0; i < 100 && !since(porch, sent).contains("PlayQueue#PlayQueueWithIndex"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(since(porch, sent).toString(), since(porch, sent).contains("PlayQueue#PlayQueueWithIndex"));
        waitUntilPlaying(porch);
    }

    static List<String> since(SpeakerStandIn speaker, int from) {
        List<String> received = speaker.getReceived();
        return received.subList(from, received.size());
    }

    static void waitUntilPlaying(SpeakerStandIn speaker) throws InterruptedException {
        for (int i = 0; i < 100 && !"PLAYING".equals(speaker.getPlayState()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("PLAYING", speaker.getPlayState());
    }

    static MusicTrack2 track(String title) {
        MusicTrack2 track = new MusicTrack2();
        track.title = title;
        track.artist = "Ana Ruiz";
        track.album = "Tides";
        track.playUri = "http://127.0.0.1/" + title + ".mp3";
        track.duration = 240000L;
        return track;
    }

}
