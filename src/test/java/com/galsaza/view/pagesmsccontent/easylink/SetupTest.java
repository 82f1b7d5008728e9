/*
 * Checks the whole flow of adding a speaker, from an empty device list. First the app asks for
 * Wi-Fi. Once the phone reports a connection to "HomeNet", the app sends that name and the typed
 * password to the speaker in setup mode, and the success page shows the speaker. Because the
 * speaker still bears its network's name, the setup then goes through naming it and ends on the
 * renamed-and-added page. The speaker.hosts property controls which speakers the app can find at
 * each step. Activities are built by hand from the intents the app queues.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesdevcenter.AliasSuccessActivity;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.SetupWiFiActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * From the empty device list, adding a speaker asks for the phone's Wi-Fi first, then hands
 * the phone's Wi-Fi name and the password the user typed to the speaker in setup mode, the success
 * page shows that speaker, and a speaker still named as its network is named and shown as added.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    /**
     * Started in the test and stopped in stopSpeakers().
     */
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
        // A new speaker carries its network's name (SSID) as its own.
        String ssid = new JSONObject(get(speakers.get(0), "getStatusEx")).getString("ssid");
        get(speakers.get(0), "setDeviceName:" + ssid);
        // The new speaker is not on the network yet: the device list is empty.
        System.setProperty("speaker.hosts", "");
        // With speaker.hosts empty the app finds no speaker, so the main page shows the empty list
        // and its add button.
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        AppHarness.waitFor(300);
        // The phone is not on Wi-Fi: the empty list's button asks for it first.
        main.findViewById(R.id.btn_add_speaker).performClick();
        // The add button starts SetupWiFiActivity because no Wi-Fi connection has been reported
        // yet.
        Intent started = shadowOf(WAApplication.instance).getNextStartedActivity();
        assertEquals(SetupWiFiActivity.class.getName(), started.getComponent().getClassName());
        SetupWiFiActivity setupWifi = Robolectric.buildActivity(SetupWiFiActivity.class, started).setup().get();
        // Gives the phone a Wi-Fi connection named "HomeNet"; this is the name that must reach the
        // speaker.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        WifiManager wifi = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) WAApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the Wi-Fi network as connected, so the app's connectivity check passes.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Announces the change as the system would; SetupWiFiActivity reacts by finishing and
        // starting the next page.
        WAApplication.instance.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHarness.waitFor(100);
        assertTrue(setupWifi.isFinishing());
        // Takes the intent for the next page, which is then built as LinkDeviceAddActivity.
        started = shadowOf(WAApplication.instance).getNextStartedActivity();
        // The speaker in setup mode comes up.
        System.setProperty("speaker.hosts", speakers.get(0).getHost());

        // Built only after speaker.hosts names the speaker, so the page can find it in setup mode.
        LinkDeviceAddActivity add = Robolectric.buildActivity(LinkDeviceAddActivity.class, started).setup().get();
        AppHarness.waitFor(300);
        ((EditText) add.findViewById(R.id.edit_router_pwd)).setText("s3cret!");
        // Connect and then next send the network settings; the pause between them lets the first
        // step finish.
        add.findViewById(R.id.vtxt_connect).performClick();
        AppHarness.waitFor(300);
        add.findViewById(R.id.veasy_link_next).performClick();

        // "HomeNet" and "s3cret!" as the code sends them, hex-encoded.
        String sent = "wlanConnectApEx:ssid=486F6D654E6574:ch=0:auth=WPA2PSK:encry=AES:pwd=73336372657421";
        // Polls up to 150 times (about 15 s) until the page shows the speaker's name, which
        // appears on the success step.
        for (int i = 0; i < 150 && !AppHarness.texts(add.getWindow().getDecorView()).contains(ssid); i++) {
            AppHarness.waitFor(100);
        }
        // The speaker must have received the connect command with both values hex-encoded.
        assertTrue(speakers.get(0).getReceived().toString(), speakers.get(0).getReceived().toString().contains(sent));
        assertTrue(AppHarness.texts(add.getWindow().getDecorView()).toString(),
                AppHarness.texts(add.getWindow().getDecorView()).contains(ssid));
        // The add page's frame must hold the success fragment.
        assertTrue(add.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame)
                instanceof com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.SuccessFragment);

        // Finish: the speaker still has its network's name, so it is named now, and the setup ends
        // on the page that says it was renamed and added.
        add.findViewById(R.id.veasy_link_next).performClick();
        // Next on the success page starts AliasSettingActivity, because the speaker still carries
        // its SSID as its name.
        started = shadowOf(WAApplication.instance).getNextStartedActivity();
        AliasSettingActivity alias = Robolectric.buildActivity(AliasSettingActivity.class, started).setup().get();
        ListView names = (ListView) alias.findViewById(R.id.vlist);
        // The first row opens the alias editor dialog.
        names.performItemClick(names.getChildAt(0), 0, 0);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.valias)).setText("Loft");
        editor.findViewById(R.id.vconfirm).performClick();
        // vmore ends the naming, and the activity finishing is the signal that the rename was
        // sent.
        alias.findViewById(R.id.vmore).performClick();
        for (int i = 0; i < 100 && !alias.isFinishing(); i++) {
            AppHarness.waitFor(100);
        }
        // The speaker itself must now carry the new name.
        assertEquals("Loft", speakers.get(0).getName());
        // A status asked for just before the rename may still bring the old name; the next one
        // (every PingService.PING_PERIOD) brings the new one back.
        for (int i = 0; i < 150 && !"Loft".equals(WAApplication.instance.deviceInfo.name); i++) {
            // Part of the status poll of up to about 15 s for the new name to reach deviceInfo.
            AppHarness.waitFor(100);
        }
        // After the rename the app starts AliasSuccessActivity, whose text must include the new
        // name.
        started = shadowOf(WAApplication.instance).getNextStartedActivity();
        AliasSuccessActivity success = Robolectric.buildActivity(AliasSuccessActivity.class, started).setup().get();
        assertTrue(((TextView) success.findViewById(R.id.tv_suc_txt)).getText().toString().contains("Loft"));
    }

    /**
     * Sends one command to the speaker's httpapi.asp and returns the whole body, read as one token
     * through the "\A" delimiter.
     */
    static String get(SpeakerStandIn speaker, String command) throws Exception {
        InputStream in = new URL("http://" + speaker.getHost() + "/httpapi.asp?command=" + command).openStream();
        String text = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return text;
    }
}
