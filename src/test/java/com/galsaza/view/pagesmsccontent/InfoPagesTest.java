/*
 * Opens the info screens by class name, with a type extra that chooses the page, then checks their
 * texts and how back and accept finish them. The policy check expects that no agreement has been
 * stored before this test runs.
 */
package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galsaza.OPURES.R;
import com.galsaza.action.PrivacyPolicy;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The impressum and declaration show their titles and close with their back button; the
 * privacy policy stays on back and is left only by accepting it, which is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    /** The screens as the manifest names them. */
    static final String INFO = "com.galsaza.view.pagesmsccontent.ImpressumAndDeclarationInfo";
    static final String POLICY = "com.galsaza.view.pagesmsccontent.PrivacyPolicyActivity";

    @Test
    public void infoPagesShowTheirTextAndPolicyIsLeftOnlyByAccepting() throws Exception {
        // The same screen class serves type 1, which shows the impressum, and type 2, which shows
        // the declaration.
        Activity impressum = open(INFO, 1);
        assertTrue(AppHarness.texts(impressum.getWindow().getDecorView()).contains("IMPRESSUM"));
        // isFinishing becoming true shows that the back button finished the screen.
        impressum.findViewById(R.id.vback).performClick();
        assertTrue(impressum.isFinishing());
        Activity declaration = open(INFO, 2);
        assertTrue(AppHarness.texts(declaration.getWindow().getDecorView()).contains("DECLARATION"));

        Activity policy = open(POLICY, 0);
        // The policy starts unaccepted, which is why back must not close it.
        assertFalse(PrivacyPolicy.isPrivacyAgreed());
        // Back must leave the policy screen open; only the accept button finishes it, and
        // accepting also stores the agreement.
        policy.onBackPressed();
        assertFalse(policy.isFinishing());
        policy.findViewById(R.id.accept).performClick();
        assertTrue(policy.isFinishing());
        assertTrue(PrivacyPolicy.isPrivacyAgreed());
    }

    /** Opens a screen as the system does for an intent naming it, with the page type as extra. */
    @SuppressWarnings("unchecked")
    private static Activity open(String screen, int type) throws ClassNotFoundException {
        // setClassName with the application context builds an explicit intent for the named
        // screen, as the system would deliver it.
        Intent intent = new Intent().setClassName(WAApplication.instance, screen).putExtra("type", type);
        // The class is loaded from its name, so a renamed screen fails with ClassNotFoundException
        // at run time rather than at compile time.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen), intent).setup().get();
    }
}
