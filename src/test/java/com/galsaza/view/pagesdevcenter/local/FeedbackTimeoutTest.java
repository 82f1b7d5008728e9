/*
 * Reuses FeedbackTest's setup, then stops the feedback server before sending so the report gets no
 * answer. The page is checked at two moments around its 45 s limit: before it, the form is
 * untouched; after it, the page shows a failure toast, clears the form and stays on
 * LogFeedbackFragment.
 */
package com.galsaza.view.pagesdevcenter.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug-log page when the feedback server cannot be reached: after its 45 seconds the page
 * says the report failed, empties the form and stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTimeoutTest {

    @After
    public void stopServers() {
        FeedbackTest.stop();
    }

    @Test
    public void unreachableServerFailsAfterTheTimeout() throws Exception {
        LocalSettingActivity settings = FeedbackTest.openLocalSettings();
        // Stopped after openLocalSettings has set the property, so the app still sends to the old
        // address and reaches nothing.
        FeedbackTest.feedback.stop();
        settings.findViewById(R.id.rl_send_debug_log).performClick();
        AppHarness.waitFor(100);
        ((EditText) settings.findViewById(R.id.et_subject)).setText("No sound");
        settings.findViewById(R.id.btn_submit).performClick();
        // At 40 s, before the limit, the form must still hold the subject.
        AppHarness.waitFor(40000);
        assertEquals("No sound", ((EditText) settings.findViewById(R.id.et_subject)).getText().toString());
        // Seven more seconds puts the check at about 47 s, past the 45 s limit with 2 s to spare.
        AppHarness.waitFor(7000);
        assertEquals(settings.getString(R.string.feedback_txt_012), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) settings.findViewById(R.id.et_subject)).getText().toString());
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.vcontent) instanceof LogFeedbackFragment);
    }
}
