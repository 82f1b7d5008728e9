/*
 * Checks two rules of the Douban sign-in. First, an empty password is rejected with a toast and
 * nothing is sent to the speaker. Second, after a good sign-in, the channel page's sign-in area
 * reopens the form already filled with that account. The same login fragment is used for both
 * attempts.
 */
package com.galsaza.view.pagesmsccontent.douban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of the Douban sign-in: a missing password is asked for before anything reaches the
 * speaker; the account signed in last fills the sign-in page that the channel page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubanRulesTest extends DoubanJob {
    @Test
    public void missingPasswordStaysOnThePhoneAndTheLastAccountFillsTheForm() throws Exception {
        DoubanLoginFragment login = (DoubanLoginFragment) openDouban(DoubanLoginFragment.class);
        signIn(login, "");
        // The toast is read at once, without polling, because the empty password is rejected
        // before any request is made.
        assertEquals(main.getString(R.string.douban_result_no_password), ShadowToast.getTextOfLatestToast());
        // Leaves time for any request to arrive, so that the absence check below means something.
        AppHarness.waitFor(500);
        // PlayQueue#SetUserInfo would be the account being sent to the speaker.
        assertFalse(speaker.getReceived().toString(), speaker.getReceived().contains("PlayQueue#SetUserInfo"));

        signIn(login, "secret");
        DoubanMenuFragment menu = (DoubanMenuFragment) waitForTop(DoubanMenuFragment.class);
        // The sign-in area of the channel page opens the login page again.
        menu.getView().findViewById(R.id.vlayoutSignIn).performClick();
        DoubanLoginFragment again = (DoubanLoginFragment) waitForTop(DoubanLoginFragment.class);
        // Both fields are filled with the last account's name and password.
        assertEquals("listener", ((EditText) again.getView().findViewById(R.id.vdouban_login_edit_name)).getText().toString());
        assertEquals("secret", ((EditText) again.getView().findViewById(R.id.vdouban_login_edit_pwd)).getText().toString());
    }
}
