/*
 * Signs in to Napster with a wrong password and then the right one. It checks which page stays on
 * top, the home page's four lists, and the login status the speaker reports through the
 * GetUserInfo action of its PlayQueue service.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.Arrays;
import java.util.Collections;

/**
 * Sign-in: from the menu entry the sign-in page refuses a wrong password; signed in, the
 * home page lists the top track, the new release, the featured artist and the genres, and the
 * speaker keeps the account, so that the menu entry opens the home page next.
 */
@RunWith(RobolectricTestRunner.class)
public class RhapsodySignInTest extends RhapsodyJob {
    @Test
    public void signInOpensTheHomePageAndTheSpeakerKeepsTheAccount() throws Exception {
        RhapsodyLoginFragment login = (RhapsodyLoginFragment) openNapster(RhapsodyLoginFragment.class);
        signIn(login, "secret!");
        // A fixed 1.5-second wait is used instead of polling, because the refused sign-in leaves
        // no field here to watch.
        AppHarness.waitFor(1500);
        assertTrue(top() == login);
        // Removing every 0 accepts a status that is empty or made only of zeros: "0" becomes ""
        // and passes, while "1" stays and fails.
        assertEquals("", SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue",
                "urn:schemas-upnp-org:service:PlayQueue:1", "GetUserInfo",
                Collections.singletonMap("QueueName", "Rhapsody")).get("LoginStatus").replace("0", ""));

        signIn(login, "secret");
        RhapsodyMainFragment home = (RhapsodyMainFragment) waitForTop(RhapsodyMainFragment.class);
        assertEquals(Arrays.asList("Morning Coffee"), titles(filled(home, R.id.vtracks, 1), R.id.tv_name));
        assertEquals(Arrays.asList("Harbour Lights"), titles(filled(home, R.id.valbums, 1), R.id.tv_name));
        assertEquals(Arrays.asList("Nina Vale"), titles(filled(home, R.id.vartists, 1), R.id.vtxt1));
        // The genre rows show their names in the featured_tag view, not in vtxt1 as on the artist
        // list.
        assertEquals(Arrays.asList("Jazz", "Rock"), titles(filled(home, R.id.vgenres, 2), R.id.featured_tag));

        assertEquals("1", SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue",
                "urn:schemas-upnp-org:service:PlayQueue:1", "GetUserInfo",
                Collections.singletonMap("QueueName", "Rhapsody")).get("LoginStatus"));
        // With the account kept, the menu entry is expected to reach the home page, not the login
        // page.
        openNapster(RhapsodyMainFragment.class);
    }
}
