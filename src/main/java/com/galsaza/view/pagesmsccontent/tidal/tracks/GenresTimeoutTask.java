/*
 * Posted by GenresLoadCallback on an error, after the handler's queue is cleared; it hides the
 * loading indicator and lets GenresFragment.showEmpty show the empty view.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

/**
 * The genres did not come: the wait ends with the empty view.
 */
final class GenresTimeoutTask implements Runnable {
    final GenresFragment fragment;

    GenresTimeoutTask(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        GenresFragment.showEmpty(this.fragment);
    }
}
