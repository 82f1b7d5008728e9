/*
 * Drives the whole queue flow against one speaker. The device list is polled until the speaker
 * appears, its row is tapped, and the test waits until the app's active callback is a
 * DeviceService whose device address matches the speaker's host. A three-track queue is then sent
 * through PlaybackService.playQueue from index 0, and the bottom bar is awaited. The play screen's
 * queue button is tapped, and CurrPlayListActivity is built from the recorded intent, because
 * Robolectric records started activities rather than running them. The speakers field is shared
 * with the @After method, which stops every speaker the test started.
 */
package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DeviceService;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.Arrays;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The play screen's queue button lists the speaker's queue; tapping an entry plays it on
 * the speaker, and its delete icon removes it from the speaker's queue.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest {
    /**
     * Filled by the test so that stopSpeakers can stop each speaker it started, even when an
     * assertion fails midway.
     */
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void queueIsListedAnEntryPlaysAndADeletedOneLeavesTheSpeaker() throws Exception {
        // Only one speaker is started, so index 0 is it.
        speakers = AppHarness.startSpeakers("Landing");
        SpeakerStandIn landing = speakers.get(0);
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        ListView devices = AppHarness.findList(main.getWindow().getDecorView(), com.galsaza.adapter.SortViewAdapter.class);
        // Polls up to 100 times at 100 ms each, about ten seconds, until the device list's texts
        // include the speaker's name; on timeout the loop simply ends without asserting.
        for (int i = 0; i < 100 && !AppHarness.texts(devices).contains("Landing"); i++) {
            AppHarness.waitFor(100);
        }
        // Tapping this view in the speaker's row selects the speaker; the next loop waits for that
        // selection to take effect.
        AppHarness.shownRow(devices, "Landing").findViewById(R.id.vsong_album).performClick();
        // Waits until the active callback is a DeviceService whose device ip equals the speaker's
        // host, so the queue sent below is addressed to this speaker.
        for (int i = 0; i < 100 && !(WAApplication.instance.getActiveCallback() instanceof DeviceService
                && landing.getHost().equals(((DeviceService) WAApplication.instance.getActiveCallback()).getDevice().ip)); i++) {
            AppHarness.waitFor(100);
        }

        a_2 request = new a_2();
        request.b = "Morning";
        // Three tracks with start index 0, so the first track should play and the bottom bar
        // should show its artist and title.
        PlaybackService.playQueue(request, Arrays.asList(PlayControlTest.track("First Light", "Ana Ruiz"),
                PlayControlTest.track("Harbour", "Ben Kole"), PlayControlTest.track("Salt Air", "Cy Dunn")), 0);
        // Blocks until the bottom bar shows the first track's artist-title line, so playback has
        // begun before the queue screen is opened.
        PlayControlTest.waitUntilShown(BottomPlayFragment.rootView, "Ana Ruiz - First Light");

        // The play screen's queue button opens the list of what the speaker holds.
        BottomPlayFragment.footerLayout2.performClick();
        // The play screen is found by the tag it was added under; the cast fails if a fragment of
        // another type holds that tag.
        PlayControlFragment screen = (PlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
        screen.songListImage.performClick();
        // Robolectric does not launch the activity; the recorded intent is checked for its target
        // class and then used to build the queue screen by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CurrPlayListActivity.class.getName(), open.getComponent().getClassName());
        // setup runs create, start and resume, which is what lets the screen begin listing the
        // speaker's queue.
        ActivityController<CurrPlayListActivity> controller = Robolectric.buildActivity(CurrPlayListActivity.class, open).setup();
        CurrPlayListActivity queue = controller.get();
        // Waits for the last track's title to be listed, then checks that the other two are there
        // as well.
        PlayControlTest.waitUntilShown(queue.listView, "Salt Air");
        assertTrue(AppHarness.texts(queue.listView).containsAll(Arrays.asList("First Light", "Harbour")));

        // Tapping the second entry plays it on the speaker.
        queue.listView.performItemClick(queue.listView.getChildAt(1), 1, 1);
        PlayControlTest.waitUntilShown(BottomPlayFragment.rootView, "Ben Kole - Harbour");
        // The speaker records each action it receives, so a play-by-index request here shows that
        // the tap reached the speaker.
        assertTrue(landing.getReceived().contains("PlayQueue#PlayQueueWithIndex"));
        assertEquals("PLAYING", landing.getPlayState());

        // The third entry's delete icon removes it from the speaker's queue and from the list.
        queue.listView.getChildAt(2).findViewById(R.id.vimg_del).performClick();
        // Polls for up to about ten seconds until the deleted title is no longer listed.
        for (int i = 0; i < 100 && AppHarness.texts(queue.listView).contains("Salt Air"); i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(AppHarness.texts(queue.listView).contains("Salt Air"));
        assertTrue(landing.getReceived().contains("PlayQueue#RemoveTracksInQueue"));
        // Pausing and resuming the screen, then waiting for a title again, checks the list as it
        // stands once the screen is brought back.
        controller.pause().resume();
        PlayControlTest.waitUntilShown(queue.listView, "Harbour");
        assertEquals(Arrays.asList("First Light", "Harbour"), titles(queue.listView));
    }

    /**
     * Returns titles in row order, read only from the children that are currently laid out.
     */
    static List<String> titles(ListView list) {
        java.util.ArrayList<String> titles = new java.util.ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.vsong_name);
            titles.add(((android.widget.TextView) title).getText().toString());
        }
        return titles;
    }
}
