/*
 * Registers a launcher activity for the Spotify package in Robolectric's package manager, taps the
 * Spotify entry, and checks that the started intent names that package. SpotifyMissingTest and
 * QqMusicEntryTest reuse the static install helper.
 */
package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import standin.speaker.SpeakerStandIn;

/**
 * The menu's Spotify entry opens the Spotify app when the phone has it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotifyInstalledTest extends MenuEntryJob {
    @Override
    protected void prepare(SpeakerStandIn speaker) {
        // Bit 22 gives the mask 1 << 22 = 4194304, the same key that sources returns, so the
        // speaker offers the service that the menu lists.
        speaker.setStreams(1 << 22);
    }

    @Override
    protected int[] sources() {
        return new int[] { 22 };
    }

    /** Puts an app on the phone: an activity of the package that answers category. */
    static void install(String packageName, String category) {
        ShadowPackageManager packages = shadowOf(WAApplication.instance.getPackageManager());
        // The activity class name is built from the package name; the tests check only the
        // package.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        // addActivityIfNotPresent leaves an already registered activity as it is, so installing
        // the same package twice does not add it again.
        packages.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        // Without this filter, a MAIN intent of that category would not resolve to the activity.
        packages.addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void spotifyOpensTheInstalledApp() throws Exception {
        install("com.spotify.music", Intent.CATEGORY_LAUNCHER);
        tapEntry(main.getString(R.string.title_spotify));
        assertEquals("com.spotify.music", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }
}
