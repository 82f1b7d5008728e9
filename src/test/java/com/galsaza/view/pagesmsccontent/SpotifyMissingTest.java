/*
 * Installs only an app-store activity, not Spotify, then taps the Spotify entry and reads the
 * message of the latest dialog. Confirming the dialog must start an intent aimed at the store
 * package that opens Spotify's details page.
 */
package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galsaza.OPURES.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.SpeakerStandIn;

/**
 * Without the Spotify app on the phone, the menu's Spotify entry offers its download, which
 * opens its page in the phone's app store.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotifyMissingTest extends MenuEntryJob {
    @Override
    protected void prepare(SpeakerStandIn speaker) {
        speaker.setStreams(1 << 22);
    }

    @Override
    protected int[] sources() {
        return new int[] { 22 };
    }

    @Test
    public void spotifyMissingOffersItsDownload() throws Exception {
        // The store is installed so that the confirm button has an app to send the page to.
        SpotifyInstalledTest.install("com.android.vending", Intent.CATEGORY_APP_MARKET);
        tapEntry(main.getString(R.string.title_spotify));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.Spotify_is_not_installed_would_you_like_to_download),
                ((TextView) offer.findViewById(R.id.valias)).getText().toString());
        // Nothing may be started before the user confirms.
        assertNull(shadowOf(main).getNextStartedActivity());
        offer.findViewById(R.id.vconfirm).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.spotify.music", store.getDataString());
        // The intent names the store package, so it goes to that app rather than to any handler of
        // the link.
        assertEquals("com.android.vending", store.getPackage());
    }
}
