package com.galsaza.view.pagesmsccontent.alexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.FabriqDevSettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.amazon.AmazonStandIn;
import standin.speaker.SpeakerStandIn;

/**
 * Job 25, Alexa sign-in: from the speaker's settings the sign-in page opens Amazon's sign-in (the
 * stand-in behind amazon.host) for the speaker's profile; its answer, as the page shows it, brings
 * the code that the app trades for tokens and hands to the speaker; the success page leads to the
 * options page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlexaSignInTest {
    SpeakerStandIn speaker;
    AmazonStandIn amazon;

    @After
    public void stop() {
        speaker.stop();
        amazon.stop();
        System.clearProperty("amazon.host");
    }

    @Test
    public void signInFromTheSettingsHandsTheTokensToTheSpeaker() throws Exception {
        speaker = AppHarness.startSpeakers("Den").get(0);
        amazon = AmazonStandIn.start();
        System.setProperty("amazon.host", amazon.getHost());
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        AmazonLoginFragment login = signInPage(main);
        String page = null;
        for (int i = 0; i < 100 && (page = shadowOf(login.webView).getLastLoadedUrl()) == null; i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(page, page.startsWith("http://" + amazon.getHost() + "/ap/oa?client_id=standin-client-"));

        // The browser's part: the page and its redirect back to the speaker, whose source the page's
        // script hands to the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        InputStream in = connection.getInputStream();
        String source = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        new SourceJsBridge(login).showSource("<head></head><body>" + source + "</body>");

        AlexaLoginSuccessFragment success = (AlexaLoginSuccessFragment) waitForTop(main, AlexaLoginSuccessFragment.class);
        InputStream account = new URL("http://" + speaker.getHost() + "/httpapi.asp?command=getAlexaAccount:ALEXA").openStream();
        String token = new JSONObject(new Scanner(account, "UTF-8").useDelimiter("\\A").next()).getString("access_token");
        account.close();
        assertEquals("standin-client-" + speaker.getUuid().toLowerCase(java.util.Locale.US), amazon.clientOf(token));

        success.getView().findViewById(R.id.vbtn1).performClick();
        waitForTop(main, AlexaOptionFragment.class);
    }

    /** Opens the speaker's settings from its row, and their Alexa sign-in; the sign-in page. */
    static AmazonLoginFragment signInPage(MusicContentPagersActivity main) throws Exception {
        for (int i = 0; i < 100 && main.findViewById(R.id.vmenu_setting_device) == null; i++) {
            AppHarness.waitFor(100);
        }
        main.findViewById(R.id.vmenu_setting_device).performClick();
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        menu.dismiss();
        FabriqDevSettingActivity settings = Robolectric.buildActivity(FabriqDevSettingActivity.class).setup().get();
        TextView status = (TextView) settings.findViewById(R.id.tv_log_statu_desc);
        for (int i = 0; i < 50 && !settings.getString(R.string.fabriq_txt_052).equals(status.getText().toString()); i++) {
            AppHarness.waitFor(100);
        }
        settings.findViewById(R.id.btn_log).performClick();
        AmazonLoginFragment login = (AmazonLoginFragment) waitForTop(main, AmazonLoginFragment.class);
        return login;
    }

    static Fragment waitForTop(MusicContentPagersActivity main, Class<?> page) throws Exception {
        for (int i = 0; i < 100 && !page.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.vfrag)); i++) {
            AppHarness.waitFor(100);
        }
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
        assertTrue(String.valueOf(top), page.isInstance(top));
        return top;
    }
}
