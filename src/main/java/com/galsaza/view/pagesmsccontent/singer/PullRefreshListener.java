/*
 * Answers the pull gesture at the end of the singer page's list.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.pulltorefresh.library.view.t;

/**
 * Pulling the end of the singer's songs: loads the next page while there is one.
 */
final class PullRefreshListener implements t {
    final SingerSongsFragment fragment;

    PullRefreshListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // A page loads only while hasMore is set and searchPage is below totalPages. For example,
        // page 2 of 3 becomes 3 and loads, while page 3 of 3 just ends the pull through
        // postListLayout.
        if (fragment.hasMore && fragment.searchPage < fragment.totalPages) {
            fragment.searchPage++;
            fragment.loadSongs();
        } else {
            fragment.postListLayout();
        }
    }
}
