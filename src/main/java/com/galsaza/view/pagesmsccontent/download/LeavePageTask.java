/*
 * Pops the fragment back stack of the activity that holds the album page, reached through its
 * RemoveItemTask's outer.fragment; once the page is detached, nothing happens.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;

/**
 * Leaves the downloaded album page once its last track was deleted.
 */
final class LeavePageTask implements Runnable {
    final RemoveItemTask parent;

    LeavePageTask(RemoveItemTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        FragmentActivity activity = parent.outer.fragment.getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
