/*
 * Ends the load-more state of the pull-to-refresh layout held by the SongListFragment's owner once
 * a load-more finishes.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

final class LoadMoreDoneRunnable implements Runnable
{

    LoadMoreDoneRunnable(SongListFragment paramSongListFragment) {
        owner = paramSongListFragment;
    }

    public final void run() {
        owner.owner.pullToRefreshLayout.loadmoreCompleted();
    }

    final SongListFragment owner;
}
