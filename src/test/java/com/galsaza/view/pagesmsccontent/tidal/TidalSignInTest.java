/*
 * Walks the TIDAL sign-in flow from the login page to the home page and back to sign-out, checking
 * both what the UI shows and what the speaker keeps. account() is expected to read "0" whenever no
 * account is kept and "1" after a successful sign-in. The steps rely on their order: the second
 * openTidal only proves that a kept account skips the login page because the sign-in just before
 * it succeeded.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DeviceService;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalTracksDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenreDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenresFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import standin.speaker.SpeakerStandIn;
import standin.tidal.TidalStandIn;

/**
 * TIDAL: signing in from the menu entry: a wrong password is refused, the right one opens the home page
 * and the speaker keeps the account; signing out from the account row forgets it.
 */
@RunWith(RobolectricTestRunner.class)
public class TidalSignInTest extends TidalHarness {

    @Test
    public void signInRefusesAWrongPasswordTheSpeakerKeepsTheAccountUntilSignOut() throws Exception {
        TidalLoginFragment login = openLogin();
        signIn(login, "wrong");
        // A refused sign-in opens no page to wait for, so the test sleeps a fixed 1.5 seconds
        // before checking that the login fragment is still on top.
        AppHarness.waitFor(1500);
        assertTrue(String.valueOf(top()), top() == login);
        assertEquals("0", account());

        signIn(login, "secret");
        TidalHomeFragment home = (TidalHomeFragment) waitForTop(TidalHomeFragment.class);
        // The last home row is titled with the signed-in user's name; the sign-out step below
        // finds that row to reach its vlogout button.
        assertEquals(Arrays.asList("What's New", "TIDAL Rising", "Recommended", "Playlists", "Genres", "My Music", "alice"),
                titles(home.listView, R.id.vtxt_title));
        assertEquals("1", account());

        // Signed in on the speaker: the menu entry now opens the home page at once.
        openTidal();
        home = (TidalHomeFragment) waitForTop(TidalHomeFragment.class);

        // Tapping vlogout must both bring back TidalLoginFragment and clear the speaker's account,
        // so the test waits for that page before reading account().
        row(home.listView, "alice").findViewById(R.id.vlogout).performClick();
        waitForTop(TidalLoginFragment.class);
        assertEquals("0", account());
    }
}
