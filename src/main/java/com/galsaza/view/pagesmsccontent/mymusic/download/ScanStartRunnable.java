/*
 * Handles a TF card scan that listed nothing: any pull in progress is stopped, and the empty view
 * is shown.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

/**
 * A scan of the TF card that listed nothing: ends the pull in progress, and says the card is empty
 * while the page lists nothing.
 */
final class ScanStartRunnable implements Runnable {
    final ScanBrowseListener parent;

    ScanStartRunnable(ScanBrowseListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The spinner is stopped only when a pull is actually running.
        if (parent.fragment.pullListView.isRefreshing()) {
            parent.fragment.pullListView.onRefreshComplete();
        }
        // The empty view appears only when no earlier rows are listed, so a page that already
        // shows files keeps them.
        if (parent.fragment.tracks.isEmpty()) {
            TfCardFragment.showEmpty(parent.fragment);
        }
    }
}
