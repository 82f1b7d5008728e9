/*
 * Carries one download entry to DownloadAlbumFragment.addItem as a Runnable, so the add can be
 * posted to a handler and run on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.utils.download.DownloadEntry;

/**
 * Adds a track newly downloaded to the card to the page's list, on the UI thread.
 */
final class AddItemTask implements Runnable {
    final DownloadAlbumFragment fragment;
    final DownloadEntry entry;

    AddItemTask(DownloadAlbumFragment fragment, DownloadEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final void run() {
        fragment.addItem(entry);
    }
}
