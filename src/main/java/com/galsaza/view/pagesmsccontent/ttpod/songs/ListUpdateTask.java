/*
 * Runs on the fragment's handler to apply a merged song list. The adapter shows the list and the
 * play button is refreshed. The list then becomes the fragment's songs, and the empty label is
 * updated.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import java.util.List;

final class ListUpdateTask implements Runnable {
    final TtpodSongListFragment fragment;
    final List songs;

    ListUpdateTask(TtpodSongListFragment ttpodSongListFragment, List songs) {
        this.fragment = ttpodSongListFragment;
        this.songs = songs;
    }

    @Override
    public final void run() {
        fragment.adapter.setSongs(this.songs);
        fragment.adapter.notifyDataSetChanged();
        fragment.refreshPlayState();
        fragment.songs = this.songs;
        TtpodSongListFragment.updateEmptyView(fragment);
    }
}
