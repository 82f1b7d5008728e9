/*
 * Makes a posted song list the page's own, then brings the list, the pull strip, the loading state
 * and the empty view in line with it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.adapter.download.DownloadAdapter;
import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * Shows the USB disk album page's tracks on the UI thread, and ends its loading.
 */
final class TracksUpdateRunnable implements Runnable {
    final DownloadFinishedFragment fragment;
    final List<MusicTrack2> tracks;

    TracksUpdateRunnable(DownloadFinishedFragment fragment, List<MusicTrack2> tracks) {
        this.fragment = fragment;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        // Set first, so later delete and browse answers, which copy fragment.songs, start from
        // what is shown.
        fragment.songs = tracks;
        fragment.listView.onRefreshComplete();
        fragment.setLoadingState(false);
        DownloadAdapter adapter = fragment.getAdapter2();
        // With no adapter the songs and the empty state are still updated.
        if (adapter != null) {
            adapter.setData(tracks);
            adapter.notifyDataSetChanged();
        }
        fragment.updateEmptyState(tracks.isEmpty());
    }
}
