/*
 * Runnable that carries one media-manager event for DownloadAlbumFragment, so one task type serves
 * both directions of change.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.utils.download.DownloadEntry;

/**
 * A track added to or removed from the speaker's card (a media manager event), applied to the
 * page's list.
 */
final class MediaChangeTask implements Runnable {
    final DownloadAlbumFragment fragment;
    final DownloadEntry entry;

    MediaChangeTask(DownloadAlbumFragment fragment, DownloadEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // Only the entry's removed flag picks the direction: an entry not marked removed always
        // goes to postAddItem.
        if (entry.removed) {
            fragment.postRemoveItem(entry);
        } else {
            fragment.postAddItem(entry);
        }
    }
}
