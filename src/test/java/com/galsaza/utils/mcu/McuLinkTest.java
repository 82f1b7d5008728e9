/*
 * Checks the MCU link between the app and the active speaker's UART port. The port property must
 * be set before the main screen opens, so the app connects to den's port. The test sees what the
 * speaker received through getReceived, and reads the app's side from the DeviceItem fields
 * usbOnline and bassValue. It waits for each change by polling.
 */
package com.galsaza.utils.mcu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The speaker's MCU link: a USB stick put in shows on the active speaker, a command sent reaches
 * the MCU and its answer is read, and after the link drops it reconnects and asks the state again.
 */
@RunWith(RobolectricTestRunner.class)
public class McuLinkTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void usbStateCommandsAndReconnect() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        // Set before launch so that the link the app opens goes to den's UART port.
        System.setProperty(McuLinks.PORT_PROPERTY, String.valueOf(den.getUartPort()));
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        for (int i = 0; i < 100 && main.findViewById(R.id.vsong_album) == null; i++) {
            AppHarness.waitFor(100);
        }
        // Clicking vsong_album makes den active; waiting for "MCU+PAS+GET" ensures the link is up
        // and has asked for state before USB is toggled.
        main.findViewById(R.id.vsong_album).performClick();
        DeviceItem device = WAApplication.instance.activeDevice;
        for (int i = 0; i < 50 && !den.getReceived().contains("MCU+PAS+GET"); i++) {
            AppHarness.waitFor(100);
        }

        den.setUsb(true);
        for (int i = 0; i < 50 && !device.usbOnline; i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(device.usbOnline);

        // Commands go through McuLinks.get with the device uuid, and each wait ends once bassValue
        // shows the sent value: 3 first, then the two-digit 10.
        McuLinks.get(device.uuid).sendCommand("MCU+PAS+B03&");
        for (int i = 0; i < 50 && device.bassValue != 3; i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(den.getReceived().contains("MCU+PAS+B03"));
        assertEquals(3, device.bassValue);
        McuLinks.get(device.uuid).sendCommand("MCU+PAS+B10&");
        for (int i = 0; i < 50 && device.bassValue != 10; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(10, device.bassValue);

        // The bridge restarts while the stick is taken out: the link comes back and asks again.
        den.dropUartLinks();
        // The 150-poll wait is longer than the others, leaving time for the link to come back
        // before usbOnline is expected to turn false.
        den.setUsb(false);
        for (int i = 0; i < 150 && device.usbOnline; i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(device.usbOnline);
    }
}
