/*
 * Drives the speaker's settings page against one running speaker. Before the app starts, the test
 * signs the speaker in over its HTTP API. It then clicks the settings button on the speaker's row
 * of the main page and builds FabriqDevSettingActivity directly, so the page works on the speaker
 * chosen by that click. Four checks run in order on the same page instance and status view, each
 * one polling because the page updates from the speaker's replies. The factory reset must come
 * last, since it ends by finishing the page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The speaker's settings page: it shows the speaker's Alexa sign-in, signs it out, takes a name
 * from the rename list, and restores the factory settings, after which it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FabriqSettingsTest {
    /**
     * Assigned inside the test, not in a setup method, so stopSpeakers stops exactly the speakers
     * that this test started.
     */
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void signInStatusSignOutRenameAndFactoryReset() throws Exception {
        speakers = AppHarness.startSpeakers("Den");
        SpeakerStandIn den = speakers.get(0);
        // The token is stored on the speaker before the app launches, so the page's first status
        // read already finds it signed in. The stream is opened only to send the command and is
        // closed unread.
        InputStream signIn = new URL("http://" + den.getHost() + "/httpapi.asp?command=setAlexaToken:tok:ref").openStream();
        signIn.close();
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        // Polls up to 100 times at 100 ms, about ten seconds, for the row's settings button to
        // appear once the app has found the speaker.
        for (int i = 0; i < 100 && main.findViewById(R.id.vmenu_setting_device) == null; i++) {
            AppHarness.waitFor(100);
        }
        // The row's settings menu makes the speaker the one its pages work on.
        main.findViewById(R.id.vmenu_setting_device).performClick();
        // The popup the click opens is only dismissed. The click itself is what makes this speaker
        // the one the settings activity built below works on.
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        menu.dismiss();
        FabriqDevSettingActivity page = Robolectric.buildActivity(FabriqDevSettingActivity.class).setup().get();
        TextView status = (TextView) page.findViewById(R.id.tv_log_statu_desc);
        String signedIn = page.getString(R.string.You_have_logged_into_Amazon_Alexa);
        // The status text arrives after the page has asked the speaker, so this polls up to five
        // seconds before asserting.
        for (int i = 0; i < 50 && !signedIn.equals(status.getText().toString()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(signedIn, status.getText().toString());

        page.findViewById(R.id.btn_log).performClick();
        // Signing out asks for confirmation in a dialog, and only its confirm button sends the
        // logout command.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 50 && !den.getReceived().contains("alexaLogout"); i++) {
            AppHarness.waitFor(100);
        }
        // The extra 300 ms after the speaker gets the command lets the page handle the reply
        // before its status text is compared.
        AppHarness.waitFor(300);
        assertTrue(den.getReceived().contains("alexaLogout"));
        assertEquals(page.getString(R.string.fabriq_txt_052), status.getText().toString());

        page.findViewById(R.id.iv_edit_dev_name).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        ListView list = (ListView) names.findViewById(R.id.list_view);
        shadowOf(list).populateItems();
        // populateItems makes the list lay out its child views, so getChildAt(1), the second row,
        // exists. Its name is read before the click so it can be compared with the page's name
        // field afterwards.
        String picked = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        list.getChildAt(1).performClick();
        AppHarness.waitFor(100);
        assertEquals(picked, ((TextView) page.findViewById(R.id.tv_dev_name)).getText().toString());

        page.findViewById(R.id.btn_factory_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Polls up to ten seconds for the page to finish, which it does after the reset. Both the
        // command and the finishing are asserted only after this wait.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(den.getReceived().contains("restoreToDefault"));
        assertTrue(page.isFinishing());
    }
}
