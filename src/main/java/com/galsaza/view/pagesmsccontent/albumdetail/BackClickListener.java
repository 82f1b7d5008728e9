/*
 * Returns from the album page by popping the activity's fragment back stack when the back button
 * is tapped.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The back button: back to the page the album was opened from.
 */
final class BackClickListener implements View.OnClickListener {
    final AlbumDetailFragment owner;

    BackClickListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        // A fragment that has left its activity gets null here, so a late tap does nothing.
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
