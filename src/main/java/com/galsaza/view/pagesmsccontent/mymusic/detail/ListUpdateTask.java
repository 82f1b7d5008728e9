/*
 * Runnable posted by LocalMusicFragment2.onTracksLoaded that pushes the fragment's sorted tracks
 * into its adapter, ends the loading and load-more states, and updates the empty view.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.model.MusicTrack2;

import java.util.List;

final class ListUpdateTask implements Runnable {
    final LocalMusicFragment2 fragment;

    ListUpdateTask(LocalMusicFragment2 parent) {
        fragment = parent;
    }

    @Override
    public final void run() {
        List<MusicTrack2> tracksToShow = fragment.tracks;
        fragment.adapter.setMode(0);
        fragment.adapter.setItems(tracksToShow);
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.setLoading(false);
        fragment.refreshLayout.loadmoreCompleted();
        // A null or empty list passes true, which makes updateEmptyState show the loading text
        // rather than the empty-search text.
        if (tracksToShow != null && tracksToShow.size() > 0) {
            fragment.updateEmptyState(false);
        } else {
            fragment.updateEmptyState(true);
        }
    }
}
