/*
 * Handles a pull at the end of the USB album list by asking the speaker for the album page held in
 * fragment.page.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.pulltorefresh.library.view.t;
import com.galsaza.service.PlaybackService;

/**
 * A pull at the end of the USB disk album page's list: browses the album's next page while it
 * holds more files than are listed.
 */
final class LoadMoreListener implements t {
    final DownloadFinishedFragment fragment;

    LoadMoreListener(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // Past the first page, once the listed songs reach fragment.offset there is nothing more
        // to fetch, so the pull spinner is stopped and no request is sent.
        if (fragment.page > 1 && fragment.songs.size() >= fragment.offset) {
            fragment.listView.onRefreshComplete();
            return;
        }
        // The answer goes to a new TrackListCallback for this fragment, which handles the returned
        // page.
        PlaybackService.browseMedia("USBDISK", "BrowseMedia", "Album", fragment.filterValue, fragment.page,
                new TrackListCallback(fragment));
    }
}
