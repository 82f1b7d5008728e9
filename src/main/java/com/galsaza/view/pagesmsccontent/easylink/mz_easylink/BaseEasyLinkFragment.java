/*
 * Abstract fragment base whose navigation methods form two chains of default calls ending in empty
 * methods. A subclass overrides whichever link it likes; calling super from that override carries
 * on down the chain, which reaches only the empty ends unless they are overridden too.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galsaza.OPURES.R;

/**
 * Base of the device-add pages shown by LinkDeviceAddActivity. It binds the shared prev and next
 * buttons of a page's layout and turns their clicks, and the back key, into the page's previous or
 * next step. Pages override the step under the name they use; each name hands on to the next one
 * (handleBack, onPrevClicked, onPrevStep, goBack, onBackPressed and onNextClicked, onNextPressed,
 * onNextStep, startScanning), so an override under any of them is reached.
 */
public abstract class BaseEasyLinkFragment extends Fragment {

    /**
     * Binds the prev (veasy_link_prev) and next (veasy_link_next) buttons found in the page's
     * view; prev is hidden when the page does not allow going back.
     */
    protected void initNavigation(View view) {
        // A null view leaves nothing bound.
        if (view == null) {
            return;
        }
        View prev = view.findViewById(R.id.veasy_link_prev);
        if (prev != null) {
            // Each button gets its own listener carrying its direction, so clicks reach
            // onPrevClicked or onNextClicked on this fragment.
            prev.setOnClickListener(new LinkNavigationListener(this, false));
            if (!isPrevEnabled()) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout around it
                // does not shift.
                prev.setVisibility(View.INVISIBLE);
            }
        }
        View next = view.findViewById(R.id.veasy_link_next);
        if (next != null) {
            next.setOnClickListener(new LinkNavigationListener(this, true));
        }
    }

    /**
     * All three names only bind the navigation, so a page may call whichever it uses; calling more
     * than one just sets the listeners again.
     */
    protected void initPageView(View view) {
        initNavigation(view);
    }

    protected void initViews(View view) {
        initNavigation(view);
    }

    protected void setupViews(View view) {
        initNavigation(view);
    }

    /**
     * Whether the prev button shows; pages where going back is disabled return false.
     */
    protected boolean isPrevEnabled() {
        return true;
    }

    /**
     * The back key, as LinkDeviceAddActivity hands it on: the page's previous step.
     */
    public void handleBack() {
        // The back key and the prev button meet here and run the same chain.
        onPrevClicked();
    }

    public void onPrevClicked() {
        onPrevStep();
    }

    public void onPrevStep() {
        goBack();
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Last name of the previous step; a page that goes somewhere on back overrides one of them.
     */
    public void onBackPressed() {
    }

    /**
     * Start of the next chain, called by the next button's listener; without an override the whole
     * chain does nothing.
     */
    public void onNextClicked() {
        onNextPressed();
    }

    public void onNextPressed() {
        onNextStep();
    }

    public void onNextStep() {
        startScanning();
    }

    /**
     * Last name of the next step; a page with a next step overrides one of them.
     */
    public void startScanning() {
    }
}
