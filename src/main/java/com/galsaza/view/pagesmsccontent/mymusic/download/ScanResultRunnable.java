/*
 * Applies the first page of a TF card scan on the page: the old rows are dropped and the new items
 * are listed.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import java.util.List;

/**
 * The first page of a scan of the TF card: it takes the place of what the page listed, the card's
 * size being the scan's.
 */
final class ScanResultRunnable implements Runnable {
    final ScanBrowseListener parent;
    final List items;

    ScanResultRunnable(ScanBrowseListener parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public final void run() {
        // Clearing first means the scan's items replace the old rows instead of being added after
        // them.
        parent.fragment.tracks.clear();
        // The page's total is taken from the scan's count, which later pulls use to tell whether
        // more files remain.
        parent.fragment.totalTracks = parent.fragment.scanTotal;
        // The refresh runs at once on this thread through a FileBrowseListener, the same path that
        // later pages take.
        new ListRefreshTask(new FileBrowseListener(parent.fragment), items).run();
    }
}
