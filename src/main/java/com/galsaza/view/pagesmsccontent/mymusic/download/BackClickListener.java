/*
 * Handles back on the USB disk album page by popping the activity's back stack.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back on the USB disk's album page: back to the page before it.
 */
final class BackClickListener implements View.OnClickListener {
    final DownloadFinishedFragment fragment;

    BackClickListener(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getActivity is read once into a local so the null check and the pop use the same value.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
