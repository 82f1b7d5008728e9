/*
 * Unit tests of DeviceHub against one live SpeakerStandIn, without the UI. probe reads a speaker
 * at a host, onDeviceFound registers the result in DeviceManager2 and returns the DeviceItem, and
 * onDeviceSilent counts missed answers. Each test gets a fresh hub and speaker, and the @After
 * stop also runs when a test has already stopped the speaker.
 */
package com.galsaza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.speaker.SpeakerStandIn;

/** The rules discovery rests on: what makes a speaker listed, offline, and online again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHubTest {
    SpeakerStandIn speaker;
    DeviceHub hub = new DeviceHub();

    @Before
    public void startSpeaker() throws Exception {
        speaker = SpeakerStandIn.start("Hall");
    }

    @After
    public void stopSpeaker() {
        speaker.stop();
    }

    @Test
    public void nothingAnsweringIsNoSpeaker() {
        speaker.stop();
        // Once the speaker is stopped nothing answers at its host, so probe must return null.
        assertNull(hub.probe(speaker.getHost()));
    }

    @Test
    public void activeSpeakerGoesOfflineAfterTheSecondMissAndComesBack() {
        DeviceItem hall = hub.onDeviceFound(hub.probe(speaker.getHost()));
        assertEquals("Hall", hall.name);
        assertEquals(speaker.getHost(), hall.ip);
        assertTrue(DeviceManager2.getInstance().contains(hall));
        // Making hall the active device is part of the setup for the offline rule that follows.
        WAApplication.instance.activeDevice = hall;

        // The first miss leaves the device online; only the second marks it offline.
        hub.onDeviceSilent(hall);
        assertFalse(hall.offline);
        hub.onDeviceSilent(hall);
        assertTrue(hall.offline);
        // The status poll may broadcast in between, so the lost device's broadcast is looked for.
        Intent lost = null;
        for (Intent sent : shadowOf(WAApplication.instance).getBroadcastIntents()) {
            // Keeps the last intent with that action, so any other broadcasts in the list are
            // passed over.
            lost = "device losed".equals(sent.getAction()) ? sent : lost;
        }
        assertEquals("device losed", lost.getAction());
        assertEquals(hall.uuid, lost.getStringExtra("DeviceUUID"));

        // Finding the speaker again must return the same registered object and reset offline and
        // retryCount to their online state.
        DeviceItem back = hub.onDeviceFound(hub.probe(speaker.getHost()));
        assertTrue(back == hall);
        assertFalse(hall.offline);
        assertEquals(0, hall.retryCount);
    }
}
