/*
 * Receives one page of the singer's songs. On success it stores the page count, advances the
 * loaded counters and merges the items into the fragment's list. On failure it only ends the
 * loading state.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PresetConverter;

import java.util.List;

/**
 * A page of the singer's songs: merged into the list shown; the counts tell loadSongs whether the
 * next call has anything new to fetch.
 */
final class SongListListenerImpl implements LoadCallback2 {
    final SingerSongsFragment fragment;

    SongListListenerImpl(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<PresetConverter> items, int total, int pages) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        // loading is cleared on both paths, so the next pull can start a request.
        fragment.loading = false;
        fragment.totalPages = pages;
        // lastLoaded must take the old count before loadedCount grows. After 20 songs and a new
        // page of 20, lastLoaded is 20 and loadedCount is 40.
        fragment.lastLoaded = fragment.loadedCount;
        fragment.loadedCount += items.size();
        fragment.mergeSongs(items);
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.loading = false;
        // The empty label shows only if nothing was ever loaded; songs from earlier pages stay
        // visible after a later page fails.
        if (fragment.songList.isEmpty()) {
            fragment.emptyLabel.setVisibility(View.VISIBLE);
        }
        // postListLayout still runs, so the pull spinner ends even though no data changed.
        fragment.postListLayout();
    }
}
