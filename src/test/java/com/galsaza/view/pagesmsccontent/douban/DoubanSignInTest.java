/*
 * Checks the Douban sign-in flow: a wrong password keeps the sign-in page open with a toast, and
 * the right one leads to the channel page. That page shows the speaker's channels grouped and the
 * signed-in account's name. Afterwards the menu entry goes straight to the channel page, because
 * the speaker keeps the account.
 */
package com.galsaza.view.pagesmsccontent.douban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Sign-in: without an account on the speaker the menu entry opens the sign-in page, which
 * refuses a wrong password; signed in, the channel page shows the account and the speaker's
 * channels grouped, and the menu entry opens the channel page next.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubanSignInTest extends DoubanJob {
    @Test
    public void signInShowsTheChannelsAndTheSpeakerKeepsTheAccount() throws Exception {
        DoubanLoginFragment login = (DoubanLoginFragment) openDouban(DoubanLoginFragment.class);
        // "secret!" is not the account's password, so the speaker refuses it.
        signIn(login, "secret!");
        String wrong = main.getString(R.string.douban_login_2);
        // The refusal comes back from the speaker, so the toast is polled for instead of read at
        // once.
        for (int i = 0; i < 100 && !wrong.equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        // Compares identity: the same login fragment must still be on top.
        assertTrue(top() == login);

        signIn(login, "secret");
        DoubanMenuFragment menu = (DoubanMenuFragment) waitForTop(DoubanMenuFragment.class);
        // The numbers follow the order the channels were added in prepare (Jazz 1, Calm 2, Rock
        // 3), so the Genres row reads 1 and 3 while Moods reads 2. Each channel also shows a
        // "Preset" button.
        assertEquals(Arrays.asList(Arrays.asList("Genres", "1", "Preset", "Jazz", "3", "Preset", "Rock"),
                Arrays.asList("Moods", "2", "Preset", "Calm")),
                channels(menu));
        assertEquals("listener", menu.userNameView.getText().toString());

        // The speaker keeps the account: the menu entry now opens the channel page at once.
        openDouban(DoubanMenuFragment.class);
    }
}
