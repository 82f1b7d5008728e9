/*
 * Runs after the singer list's data changes. It stops the pull-to-refresh spinner if one is
 * showing, then updates the play and preset buttons through ButtonStateUpdater.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.adapter.SearchSongAdapter;

/**
 * After the list changed: ends the pull, and enables the play and preset buttons while it has
 * songs.
 */
final class ListLayoutRunnable implements Runnable {
    final SingerSongsFragment fragment;

    ListLayoutRunnable(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.pullList.isRefreshing()) {
            fragment.pullList.onRefreshComplete();
        }
        SearchSongAdapter adapter = fragment.getSongAdapter();
        // The buttons count as usable only with at least one song; a missing adapter, a null list
        // or an empty list all mean no songs.
        new ButtonStateUpdater(fragment, adapter != null && adapter.getSongs() != null && adapter.getSongs().size() > 0).run();
    }
}
