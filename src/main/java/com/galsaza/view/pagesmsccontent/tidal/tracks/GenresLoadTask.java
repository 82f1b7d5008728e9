/*
 * Runs once genres have been handled. It hides the loading spinner and, if the host fragment has
 * an adapter, shows the empty view when that adapter holds no items and hides it otherwise.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

final class GenresLoadTask implements Runnable {
    final GenresHost host;

    GenresLoadTask(GenresHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The spinner is hidden before the adapter check, so it is hidden even when the adapter is
        // null.
        WAApplication.instance.showLoading(this.host.fragment.getActivity(), false, null);
        if (this.host.fragment.adapter == null) {
            return;
        }
        if (this.host.fragment.adapter.getItems() == null || this.host.fragment.adapter.getItems().size() <= 0) {
            this.host.fragment.setEmptyVisible(true);
        } else {
            this.host.fragment.setEmptyVisible(false);
        }
    }
}
