/*
 * Posted when a pull at the end of the list finds no further pages. It ends the refresh animation
 * and updates the empty label.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

final class RefreshCompleteTask implements Runnable {
    final RefreshListener parent;

    RefreshCompleteTask(RefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public final void run() {
        this.parent.fragment.listView.onRefreshComplete();
        TtpodSongListFragment.updateEmptyView(this.parent.fragment);
    }
}
