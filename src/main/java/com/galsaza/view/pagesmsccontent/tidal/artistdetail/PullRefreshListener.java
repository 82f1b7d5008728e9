/*
 * Pull-to-refresh handler for the fragment's list. A pull down only ends the refresh indicator. A
 * pull up ends the load-more indicator and then, only on tab 3 with at least one track, marks a
 * refresh as pending and requests the favourite "tracks" again at "320x320".
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements com.pulltolist.pulltorefresh.e {
    final TidalMyMusicFragment fragment;

    PullRefreshListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void b(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreCompleted();
        if (this.fragment.currentTab == 3 && this.fragment.tracks != null && this.fragment.tracks.size() > 0) {
            TidalMyMusicFragment.markRefreshPending(this.fragment);
            TidalMyMusicFragment.loadFavorites(this.fragment, "tracks", "320x320");
        }
    }
}
