package com.galsaza.view.pagesmsccontent.easylink;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * Job 8: adding a speaker hands the phone's Wi-Fi name and the password the user typed to the
 * speaker in setup mode, and the setup ends on the success page with that speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void wifiPasswordReachesTheSpeakerAndSuccessShows() throws Exception {
        speakers = AppHarness.startSpeakers("Loft");
        AppHarness.openMain(AppHarness.launch());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        WifiManager wifi = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);

        LinkDeviceAddActivity add = Robolectric.buildActivity(LinkDeviceAddActivity.class).setup().get();
        AppHarness.waitFor(300);
        ((EditText) add.findViewById(R.id.edit_router_pwd)).setText("s3cret!");
        add.findViewById(R.id.vtxt_connect).performClick();
        AppHarness.waitFor(300);
        add.findViewById(R.id.veasy_link_next).performClick();

        // "HomeNet" and "s3cret!" as the code sends them, hex-encoded.
        String sent = "wlanConnectApEx:ssid=486F6D654E6574:ch=0:auth=WPA2PSK:encry=AES:pwd=73336372657421";
        for (int i = 0; i < 150 && !AppHarness.texts(add.getWindow().getDecorView()).contains("Loft"); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(speakers.get(0).getReceived().toString(), speakers.get(0).getReceived().toString().contains(sent));
        assertTrue(AppHarness.texts(add.getWindow().getDecorView()).toString(),
                AppHarness.texts(add.getWindow().getDecorView()).contains("Loft"));
        assertTrue(add.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame)
                instanceof com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.SuccessFragment);
    }
}
