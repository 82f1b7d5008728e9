/*
 * Hands each click to the static TtpodSongListFragment.togglePlayback, passing the page this
 * listener was built for.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import android.view.View;

/**
 * A channel page's play button: plays the channel, or pauses and resumes it while it plays.
 */
final class PlayClickListener implements View.OnClickListener {
    final TtpodSongListFragment fragment;

    PlayClickListener(TtpodSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The page is passed as an argument because this helper is static.
        TtpodSongListFragment.togglePlayback(fragment);
    }
}
