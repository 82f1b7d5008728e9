/*
 * Answers both pull-to-refresh callbacks by marking the refresh or load-more finished at once,
 * without loading anything; onActivityCreated also turns off both pull directions on the list.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class RefreshListener implements com.pulltolist.pulltorefresh.e {
    final MusicSearchFragment owner;

    RefreshListener(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public void b(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreCompleted();
    }
}
