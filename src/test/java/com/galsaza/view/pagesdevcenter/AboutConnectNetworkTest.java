/*
 * Follows the path from a speaker's settings popup to About, and from About's router row into
 * LinkDeviceAddActivity, then checks which page opens. Robolectric only records started
 * activities, so each hop takes the recorded intent and builds the next activity from it. The test
 * uses the clickText, rows and clickRow helpers from SpeakerSettingsTest.
 */
package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceMenuItem;
import com.galsaza.view.pagesdevconfig.AboutDeviceActivity;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.LinkConnectNetworkFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * About's router row opens the setup flow on the page that lists the speaker's networks, not on
 * an empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutConnectNetworkTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void routerRowOpensTheNetworkList() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        // Polls until a vmenu_setting_device view exists, that is, until a device row is shown for
        // the started speaker.
        for (int i = 0; i < 100 && main.findViewById(R.id.vmenu_setting_device) == null; i++) {
            AppHarness.waitFor(100);
        }
        main.findViewById(R.id.vmenu_setting_device).performClick();
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        // The About title is picked from the devicemanage_devicehome_setting array at index
        // DeviceMenuItem.TYPE_ABOUT, so it matches that resource's text.
        String[] titles = WAApplication.instance.getResources().getStringArray(R.array.devicemanage_devicehome_setting);
        SpeakerSettingsTest.clickText(menu.getContentView(), titles[DeviceMenuItem.TYPE_ABOUT]);
        menu.dismiss();
        // The About intent is taken from the application's record of started activities.
        Intent started = shadowOf(WAApplication.instance).getNextStartedActivity();
        AboutDeviceActivity about = Robolectric.buildActivity(AboutDeviceActivity.class, started).setup().get();
        ListView info = (ListView) about.findViewById(R.id.vlist);
        String router = about.getString(R.string.devproperty_Router);
        for (int i = 0; i < 100 && !SpeakerSettingsTest.rows(info).contains(router); i++) {
            AppHarness.waitFor(100);
        }
        SpeakerSettingsTest.clickRow(info, router);

        // The router row's intent is read from the About activity itself, and it must target
        // LinkDeviceAddActivity.
        started = shadowOf(about).getNextStartedActivity();
        assertEquals(LinkDeviceAddActivity.class.getName(), started.getComponent().getClassName());
        LinkDeviceAddActivity add = Robolectric.buildActivity(LinkDeviceAddActivity.class, started).setup().get();
        // A fixed wait lets the flow place its first fragment before vlink_add_frame is checked;
        // that fragment must be a LinkConnectNetworkFragment.
        AppHarness.waitFor(300);
        assertTrue(add.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame) instanceof LinkConnectNetworkFragment);
    }
}
