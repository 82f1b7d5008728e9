/*
 * Collects album names from a browse reply and applies them to the page's adapter on the handler's
 * thread. onSuccess keeps each name once, in first-seen order; both outcomes post this same
 * object, and its run replaces the adapter's content and toggles the empty view.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.model.sorting.DownloadedTrack;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.BrowseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The browse of the card's downloads for the albums page: the albums of the tracks, each once,
 * shown on the UI thread.
 */
final class AlbumListCallback implements BrowseCallback, Runnable {
    final DownloadedFragment fragment;
    final List<String> names = new ArrayList<String>();

    AlbumListCallback(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<RawTrack> tracks, int totalSize) {
        for (RawTrack track : tracks) {
            String album = ((DownloadedTrack) track).album;
            // Duplicates are dropped: tracks from albums A, B, A give the names A, B.
            if (!names.contains(album)) {
                names.add(album);
            }
        }
        fragment.handler.post(this);
    }

    @Override
    public void onFailure() {
        // A failure before any success posts an empty name list, so the list clears and the empty
        // view shows.
        fragment.handler.post(this);
    }

    @Override
    public void run() {
        fragment.albums.clear();
        fragment.albums.addAll(names);
        fragment.showEmptyView(names.isEmpty());
    }
}
