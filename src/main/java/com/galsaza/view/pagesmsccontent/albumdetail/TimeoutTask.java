/*
 * Closes the wait dialog and ends the owner's loading state; the list and hasMore are left as they
 * were.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.app.WAApplication;

/**
 * Ends a load whose reply did not come within its time.
 */
final class TimeoutTask implements Runnable {
    final AlbumDetailFragment owner;

    TimeoutTask(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        owner.finishLoading();
    }
}
