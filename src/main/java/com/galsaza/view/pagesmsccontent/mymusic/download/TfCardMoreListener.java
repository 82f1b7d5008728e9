/*
 * Passes the list's pull at its end on to the TF card page, whose loadMore asks for the following
 * page. The listener keeps no state of its own.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.pulltorefresh.library.view.t;

/**
 * A pull at the end of the TF card page's list: lists the card's next page.
 */
final class TfCardMoreListener implements t {
    final TfCardFragment fragment;

    TfCardMoreListener(TfCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.loadMore();
    }
}
