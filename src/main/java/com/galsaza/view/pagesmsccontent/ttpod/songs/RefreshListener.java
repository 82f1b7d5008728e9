/*
 * Passed to setOnRefreshListener in bindListeners. While the fragment still has more songs, it
 * advances the page and requests it. Otherwise it posts RefreshCompleteTask to dismiss the pull
 * indicator.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class RefreshListener implements s<ListView> {
    final TtpodSongListFragment fragment;

    RefreshListener(TtpodSongListFragment ttpodSongListFragment) {
        this.fragment = ttpodSongListFragment;
    }

    @Override
    public final void a(PullToRefreshBase<ListView> refreshView) {
        if (this.fragment.hasMore) {
            TtpodSongListFragment ttpodSongListFragment = this.fragment;
            // The page is advanced before the call because requestSongs reads the page field to
            // pick what to fetch.
            ttpodSongListFragment.page = ttpodSongListFragment.page + 1;
            this.fragment.requestSongs(false);
            return;
        }
        this.fragment.handler.post(new RefreshCompleteTask(this));
    }
}
