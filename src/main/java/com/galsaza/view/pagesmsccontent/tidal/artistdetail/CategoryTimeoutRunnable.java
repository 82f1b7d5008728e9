/*
 * Ends waiting on the favourites page by hiding the loading indicator and calling finishRefresh.
 * FavoritesLoadCallback also posts it when a load fails, so errors end the same way as timeouts.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * The favourites page got no answer in time: the wait ends.
 */
final class CategoryTimeoutRunnable implements Runnable {
    final TidalMyMusicFragment fragment;

    CategoryTimeoutRunnable(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        this.fragment.finishRefresh();
    }
}
