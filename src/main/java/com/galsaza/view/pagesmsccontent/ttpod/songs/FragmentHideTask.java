/*
 * A Runnable that refreshes a channel page's play markings, through
 * TtpodSongListFragment.refreshPlayState, each time it runs.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

/**
 * A channel page shows again after another one hid it: marks what the speaker plays now.
 */
final class FragmentHideTask implements Runnable {
    final TtpodSongListFragment fragment;

    FragmentHideTask(TtpodSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshPlayState();
    }
}
