package com.galsaza.view.pagesdevconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The upgrade screen: a speaker whose update server offers a newer firmware is upgraded, its row
 * goes through its progress to done with the new version, and the button then has nothing left
 * to do.
 */
@RunWith(RobolectricTestRunner.class)
public class FabriqUpgradeTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void upgradeShowsProgressAndEndsWithTheNewFirmware() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        den.offerFirmware("4.6.2.0");
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        for (int i = 0; i < 100 && main.findViewById(R.id.vmenu_setting_device) == null; i++) {
            AppHarness.waitFor(100);
        }
        main.findViewById(R.id.vmenu_setting_device).performClick();
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        menu.dismiss();
        // Built without an intent, so the page lists the devices the app already knows;
        // devices.get(0) is the only speaker.
        DeviceFabriqUpgradeActivity page = Robolectric.buildActivity(DeviceFabriqUpgradeActivity.class).setup().get();
        DeviceItem device = page.deviceAdapter.devices.get(0);
        assertEquals(1, device.settings.status);
        assertTrue(page.upgradeButton.isEnabled());

        page.upgradeButton.performClick();
        // The button must turn off as soon as it is clicked, before any status change arrives.
        assertFalse(page.upgradeButton.isEnabled());
        List<Integer> states = new ArrayList<Integer>();
        // Ends at status 4 or after 300 polls; a status that comes and goes between two samples is
        // not recorded.
        for (int i = 0; i < 300 && device.settings.status != 4; i++) {
            if (!states.contains(device.settings.status)) {
                states.add(device.settings.status);
            }
            AppHarness.waitFor(100);
        }
        assertTrue(states.toString(), states.contains(2));
        assertEquals(4, device.settings.status);
        assertEquals(100, device.settings.progress);
        assertEquals("4.6.2.0", den.getFirmware());
        assertEquals("4.6.2.0", device.settings.version);
        // With the speaker already on the offered version, the button must stay off.
        assertFalse(page.upgradeButton.isEnabled());
    }
}
