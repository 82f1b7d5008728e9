/*
 * Calls refreshPlayList whenever the posting handler reaches it, and holds and checks nothing
 * else.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * Rebuilds the play queue list (posted when the screen comes to the front).
 */
final class PlayListRefreshTask implements Runnable {
    final CurrPlayListActivity activity;

    PlayListRefreshTask(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshPlayList();
    }
}
