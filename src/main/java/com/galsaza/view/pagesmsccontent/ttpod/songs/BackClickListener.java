/*
 * On each click, pops the back stack of the activity's support fragment manager.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import android.view.View;

/**
 * Back on a channel's page: returns to the page it was opened from.
 */
final class BackClickListener implements View.OnClickListener {
    final TtpodSongListFragment fragment;

    BackClickListener(TtpodSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A fragment that is no longer attached returns null from getActivity, so the click is
        // ignored instead of throwing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
