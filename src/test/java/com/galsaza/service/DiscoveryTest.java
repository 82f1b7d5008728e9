/*
 * Tests discovery end to end through the UI. Two SpeakerStandIn instances are started before
 * launch, and the device list backed by SortViewAdapter is polled until both names show. Clicking
 * one must set WAApplication.instance.activeDevice and put its name in the play bar. Robolectric
 * only records startService calls, so the test builds PingService from its recorded intent; a
 * stopped speaker is then expected to be marked offline.
 */
package com.galsaza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The speakers on the network are found and listed, picking one makes it the active
 * device and shows its name in the play bar, and one that stops answering is marked offline.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void speakersAreFoundPickedAndMarkedOfflineWhenSilent() throws Exception {
        speakers = AppHarness.startSpeakers("Study", "Garden");
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        ListView list = AppHarness.findList(main.getWindow().getDecorView(), com.galsaza.adapter.SortViewAdapter.class);
        for (int i = 0; i < 100 && !(AppHarness.texts(list).contains("Study") && AppHarness.texts(list).contains("Garden")); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(AppHarness.texts(list).contains("Study"));
        assertTrue(AppHarness.texts(list).contains("Garden"));

        // The click goes to the row's vsong_album view, which picks that speaker.
        AppHarness.shownRow(list, "Garden").findViewById(R.id.vsong_album).performClick();
        for (int i = 0; i < 50 && !AppHarness.texts(BottomPlayFragment.rootView).contains("Garden"); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("Garden", WAApplication.instance.activeDevice.name);
        assertTrue(AppHarness.texts(BottomPlayFragment.rootView).contains("Garden"));

        // The system starts the services the application asks for.
        Intent started;
        // Drains every recorded start intent, but only PingService intents are created and
        // started, with flags 0 and start id 1.
        while ((started = shadowOf(WAApplication.instance).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(PingService.class.getName())) {
                Robolectric.buildService(PingService.class, started).create().startCommand(0, 1);
            }
        }
        DeviceItem study = null;
        for (DeviceItem device : DeviceManager2.getInstance().getDevices()) {
            // Keeps the last device named Study; if none were registered, study would stay null.
            study = "Study".equals(device.name) ? device : study;
        }
        assertFalse(study.offline);
        // speakers.get(0) is Study because startSpeakers received the names in that order. The
        // 250-poll limit is the longest in the test, to leave time for the offline rule to
        // trigger.
        speakers.get(0).stop();
        for (int i = 0; i < 250 && !study.offline; i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(study.offline);
    }
}
