/*
 * Pops the activity's fragment back stack when the album page's back button is tapped; the null
 * check skips the tap once the fragment is detached.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back on the downloaded album page: back to the page before it.
 */
final class BackClickListener implements View.OnClickListener {
    final DownloadAlbumFragment fragment;

    BackClickListener(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
