/*
 * Ends the wait after a failed browse: it closes the dialog and the pull indicator and leaves
 * trackList and the list mode unchanged, so the tracks shown before stay.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.app.WAApplication;

/**
 * A failed browse of the downloaded album, on the UI thread: the wait ends, the list stays.
 */
final class ListFailedTask implements Runnable {
    final DownloadListCallback parent;

    ListFailedTask(DownloadListCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        parent.fragment.listView.onRefreshComplete();
    }
}
