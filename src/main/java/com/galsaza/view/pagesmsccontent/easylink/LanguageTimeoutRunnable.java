/*
 * Runnable that hides the app-wide loading dialog for ChooseLanguageFragment's activity when it
 * runs.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.app.WAApplication;

/**
 * Ends the wait for the device's language: closes the loading dialog, so the buttons can be used
 * even when the device did not answer.
 */
final class LanguageTimeoutRunnable implements Runnable {
    final ChooseLanguageFragment fragment;

    LanguageTimeoutRunnable(ChooseLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A fragment no longer attached to an activity has no dialog to hide, so the run does
        // nothing.
        if (fragment.getActivity() == null) {
            return;
        }
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
