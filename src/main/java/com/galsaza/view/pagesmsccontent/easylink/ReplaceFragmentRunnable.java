/*
 * Runnable that carries one page switch for LinkDeviceAddActivity, the fragment and its back-stack
 * choice, applied through FragmentNavigator when it runs.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.support.v4.app.Fragment;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * Shows a device-add page in the activity's page frame, on the UI thread; a page without a
 * fragment leaves the frame as it is.
 */
final class ReplaceFragmentRunnable implements Runnable {
    final LinkDeviceAddActivity activity;
    final Fragment fragment;
    final boolean addToBackStack;

    ReplaceFragmentRunnable(LinkDeviceAddActivity activity, Fragment fragment, boolean addToBackStack) {
        this.activity = activity;
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
    }

    @Override
    public void run() {
        // A finishing activity is also left alone, so no page is put onto a screen that is
        // closing.
        if (fragment == null || activity.isFinishing()) {
            return;
        }
        FragmentNavigator.replaceFragment(activity, R.id.vlink_add_frame, fragment, addToBackStack);
    }
}
