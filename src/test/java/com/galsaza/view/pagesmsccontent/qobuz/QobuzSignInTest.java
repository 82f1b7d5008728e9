/*
 * Drives the Qobuz sign-in from the app's menu entry under Robolectric, first with a wrong
 * password and then with the right one. It then checks what the home page lists and the login
 * status the speaker reports. The single test relies on openQobuz, signIn, text, filled, titles,
 * waitForTop and top, and on the main and speaker fields inherited from QobuzJob. Each step is a
 * user action followed by polling until the app has answered.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.Arrays;
import java.util.Collections;

/**
 * Sign-in: from the menu entry the sign-in page refuses a wrong password; signed in,
 * the home page lists the featured albums and playlists, new releases and genres, and the
 * speaker keeps the account, so that the menu entry opens the home page next.
 */
@RunWith(RobolectricTestRunner.class)
public class QobuzSignInTest extends QobuzJob {
    @Test
    public void signInOpensTheHomePageAndTheSpeakerKeepsTheAccount() throws Exception {
        QobuzLoginFragment login = (QobuzLoginFragment) openQobuz(QobuzLoginFragment.class);
        signIn(login, "secret!");
        // The error text is filled in after the sign-in request returns, so the loop polls up to
        // 100 times at 100 ms, about ten seconds, before the assertion below reads it.
        for (int i = 0; i < 100 && text(login, R.id.verror).length() == 0; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(main.getString(R.string.qobuz_login_failed), text(login, R.id.verror));
        // Identity comparison: a refused sign-in must leave the very same login fragment on top,
        // not a new page or a fresh copy of it.
        assertTrue(top() == login);

        signIn(login, "secret");
        QobuzHomeFragment home = (QobuzHomeFragment) waitForTop(QobuzHomeFragment.class);
        ListView albums = filled(home, R.id.valbums);
        assertEquals(Arrays.asList("Blue Hours", "Harbour Lights"), titles(albums, R.id.vtitle));
        assertEquals(Arrays.asList("Sunday Jazz", "Quiet Strings"), titles(filled(home, R.id.vplaylists), R.id.vtitle));
        assertEquals(Arrays.asList("Winter Sonatas", "Harbour Lights"), titles(filled(home, R.id.vreleases), R.id.vtitle));
        assertEquals(Arrays.asList("JAZZ", "CLASSICAL", "ROCK"), titles(filled(home, R.id.vgenres), R.id.vtxt1));

        // The speaker keeps the account: the menu entry now opens the home page at once.
        assertEquals("1", SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue",
                "urn:schemas-upnp-org:service:PlayQueue:1", "GetUserInfo",
                Collections.singletonMap("QueueName", "Qobuz")).get("LoginStatus"));
        // The account is kept, so this call is expected to find the home page rather than the
        // login page on top.
        openQobuz(QobuzHomeFragment.class);
    }
}
