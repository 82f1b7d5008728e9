/*
 * a() moves page on by one and browses it through loadMedia while trackList holds fewer than
 * totalCount tracks; otherwise it only ends the refresh indicator. Example: with 30 of 30 listed,
 * it ends at once.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.pulltorefresh.library.view.t;

/**
 * A pull at the end of the downloaded album's list: browses its next page while the album holds
 * more tracks than are listed.
 */
final class LoadMoreListener implements t {
    final DownloadAlbumFragment fragment;

    LoadMoreListener(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        if (fragment.trackList.size() < fragment.totalCount) {
            fragment.page++;
            fragment.loadMedia();
        } else {
            fragment.listView.onRefreshComplete();
        }
    }
}
