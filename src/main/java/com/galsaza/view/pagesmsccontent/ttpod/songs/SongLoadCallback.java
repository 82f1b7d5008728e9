/*
 * Receives each channel page result and decides whether to fetch another page or hand the buffered
 * songs to appendSongs. Results collect in the fragment's pendingSongs until more than 30 are held
 * or no later page remains, and chained fetches run silently. A failure resets paging and reshows
 * the last applied list.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PresetConverter;

import java.util.List;

final class SongLoadCallback implements LoadCallback2 {
    final TtpodSongListFragment fragment;

    SongLoadCallback(TtpodSongListFragment songListFragment) {
        this.fragment = songListFragment;
    }

    @Override
    public final void onRequestFailed() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.loading = false;
        fragment.hasMore = false;
        fragment.page = 1;
        if (fragment.handler != null) {
            // Clearing queued callbacks first stops an already posted ListUpdateTask from
            // replacing the restored list afterwards.
            fragment.handler.removeCallbacksAndMessages(null);
        }
        fragment.adapter.setSongs(fragment.songs);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.listView.isRefreshing()) {
            fragment.listView.onRefreshComplete();
        }
        TtpodSongListFragment.updateEmptyView(fragment);
    }

    @Override
    public final void onSongsLoaded(List<PresetConverter> items, int resultCount, int pageCount) {
        fragment.totalPages = pageCount;
        fragment.lastResultCount = resultCount;
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        // A null result fetches the next page unless the page number is already past the total.
        // Example: page 3 with totalPages 2 shows what is buffered, while page 1 of 2 silently
        // requests page 2.
        if (items == null) {
            if (fragment.page > fragment.totalPages) {
                WAApplication.instance.showLoading(fragment.getActivity(), false, null);
                TtpodSongListFragment.appendSongs(fragment, fragment.pendingSongs);
            } else {
                fragment.page = 1 + fragment.page;
                fragment.requestSongs(true);
            }
        } else {
            // This running total is what requestSongs compares with lastResultCount to tell that
            // every reported song has arrived.
            fragment.receivedCount = items.size() + fragment.receivedCount;
            // Example: page 1 of 4 returns 20 songs, so 20 are buffered and page 2 is fetched. If
            // page 2 adds 15, the 35 held exceed 30 and fall through to appendSongs.
            if (items.size() <= 30) {
                if ((fragment.pendingSongs != null) && (fragment.pendingSongs.size() > 0)) {
                    if (items != null) {
                        fragment.pendingSongs.addAll(items);
                    }
                } else {
                    fragment.pendingSongs = items;
                }
                // keep fetching further pages until more than 30 songs are collected
                if ((fragment.page < fragment.totalPages) && (fragment.pendingSongs.size() <= 30)) {
                    fragment.page = (1 + fragment.page);
                    fragment.requestSongs(true);
                    return;
                }
            } else if ((fragment.pendingSongs != null) && (fragment.pendingSongs.size() > 0)) {
                if (items != null) {
                    fragment.pendingSongs.addAll(items);
                }
            } else {
                fragment.pendingSongs = items;
            }
            WAApplication.instance.showLoading(fragment.getActivity(), false, null);
            TtpodSongListFragment.appendSongs(fragment, fragment.pendingSongs);
        }
    }
}
