/*
 * Taps the QQ Music entry twice on the same activity. The first tap, with no app installed, must
 * show a toast and start nothing. The second tap, after a launcher activity is registered for the
 * package, must start an intent for that package.
 */
package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galsaza.OPURES.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.speaker.SpeakerStandIn;

/**
 * The menu's QQ Music entry says that the app is missing, and opens it once the phone has it.
 */
@RunWith(RobolectricTestRunner.class)
public class QqMusicEntryTest extends MenuEntryJob {
    @Override
    protected void prepare(SpeakerStandIn speaker) {
        // Sets bit 3, mask 8, matching the single source key returned by sources.
        speaker.setStreams(1 << 3);
    }

    @Override
    protected int[] sources() {
        return new int[] { 3 };
    }

    @Test
    public void qqMusicOpensTheInstalledAppOrSaysItIsMissing() throws Exception {
        tapEntry(main.getString(R.string.sourcemanage_qqplayer_001));
        assertEquals(main.getString(R.string.sourcemanage_qqplayer_002), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also removes the intent it returns, so null here means the first
        // tap started nothing, and the check below sees only the second tap's intent.
        assertNull(shadowOf(main).getNextStartedActivity());
        SpotifyInstalledTest.install("com.tencent.qqmusic", Intent.CATEGORY_LAUNCHER);
        tapEntry(main.getString(R.string.sourcemanage_qqplayer_001));
        assertEquals("com.tencent.qqmusic", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }
}
