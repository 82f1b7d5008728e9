/*
 * Hides the loading indicator and clears the loading flag so another load may start. It then
 * redraws the list in song mode (0) from songList without fetching anything.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.app.WAApplication;

/**
 * Shows the songs already loaded again, when there is nothing new to fetch.
 */
final class ListReloadRunnable implements Runnable {
    final SingerSongsFragment fragment;

    ListReloadRunnable(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.loading = false;
        fragment.showSongs(0, fragment.songList);
    }
}
