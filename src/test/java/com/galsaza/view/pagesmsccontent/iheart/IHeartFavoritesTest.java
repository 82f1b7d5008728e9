/*
 * Tests that a station played from the iHeart page is saved as a favourite under the account the
 * speaker keeps. The fields speaker, iheart and main, and openIHeart, are inherited from
 * IHeartHarness. The test stores the account on the speaker and sends it again through a
 * SetUserInfo call on the speaker's PlayQueue control. It then plays the first station and taps
 * the favourite icon through favouriteIcon. Last, it polls both the service's record and the app's
 * list. playing reads the station from the active device's player status.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.api.IHeartRadioActions;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.station.IheartStation;
import com.galsaza.view.pagesmsccenter.PlayControlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * From the menu entry: a station played from the iHeartRadio page goes into the listener's
 * favourites (the profile of the speaker's account) with the play page's favourite icon, and the app
 * reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class IHeartFavoritesTest extends IHeartHarness {
    @Test
    public void playingStationGoesIntoTheFavourites() throws Exception {
        // The speaker keeps the listener's iHeartRadio account, as after signing in.
        speaker.addServiceAccount("iHeartRadio", "listener", "secret");
        // LinkedHashMap keeps the arguments in the order they are put, for the control call.
        Map<String, String> account = new LinkedHashMap<String, String>();
        account.put("QueueName", "iHeartRadio");
        account.put("UserName", "listener");
        account.put("UserPass", "secret");
        SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue",
                "urn:schemas-upnp-org:service:PlayQueue:1", "SetUserInfo", account);
        ListView list = openIHeart();
        // Plays the first station, through an item click on a row built from the adapter.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Polls until the app's status shows station 1469; the comparison starts from the literal,
        // so a null id on the empty station gives false rather than an exception.
        for (int i = 0; i < 100 && !"1469".equals(playing().contentId); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("1469", playing().contentId);
        favouriteIcon();
        // The service's record under the account's user name fills asynchronously after the tap.
        for (int i = 0; i < 100 && iheart.getFavorites("listener").isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        // Under the profile of the account that the speaker keeps.
        assertEquals(Arrays.asList("1469"), iheart.getFavorites("listener"));
        // The play page reads the favourites back from the catalogue.
        for (int i = 0; i < 100 && IHeartRadioActions.getFavorites().isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals("1469", IHeartRadioActions.getFavorites().get(0).id);
    }

    /** What the speaker plays, as the app has it; an empty station while it plays no station. */
    static IheartStation playing() {
        Object album = WAApplication.instance.activeDevice.playerStatus.currentAlbum;
        // Any other album type, or none, gives a new empty station, so callers can read its fields
        // without a type check.
        return album instanceof IheartStation ? (IheartStation) album : new IheartStation();
    }

    /** Taps the play page's favourite icon. */
    void favouriteIcon() throws Exception {
        // Taps the icon in every PlayControlFragment the manager holds; the wait after the loop
        // gives the save time to happen.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayControlFragment) {
                // The icon takes a touch once the app has read the listener's favourites.
                View icon = fragment.getView().findViewById(R.id.vfavorite);
                // Waits up to five seconds for the icon to become enabled, since a click on a
                // disabled view does nothing.
                for (int i = 0; i < 50 && !icon.isEnabled(); i++) {
                    AppHarness.waitFor(100);
                }
                icon.performClick();
            }
        }
        AppHarness.waitFor(500);
    }
}
