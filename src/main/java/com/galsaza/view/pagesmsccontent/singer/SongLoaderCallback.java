/*
 * Receives the singer's album list and shows it on the singer page in mode 1. Both outcomes first
 * hide the loading indicator and clear the loading flag.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.action.ttpod.AlbumLoadCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * The singer's albums: shown in the list (mode 1), or the empty hint when they can't be had.
 */
final class SongLoaderCallback implements AlbumLoadCallback {
    final SingerSongsFragment fragment;

    SongLoaderCallback(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(List<MusicTrack2> albums) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.loading = false;
        fragment.showSongs(1, albums);
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.loading = false;
        // On failure showSongs receives null for mode 1, not an empty list.
        fragment.showSongs(1, null);
    }
}
