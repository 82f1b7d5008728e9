/*
 * Applies a browsed page to the album page's shared state in a fixed order: the wait dialog and
 * pull indicator end, trackList is reset when page is 1 and extended otherwise, the list mode is
 * chosen, then the adapter gets the whole list and the empty view follows it.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.adapter.download.DownloadAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.sorting.RawTrack;
import com.pulltorefresh.library.view.p;

import java.util.List;

/**
 * A browsed page of the downloaded album, on the UI thread: the first page replaces the list, a
 * later one adds to it; loading more stops once the album's total is listed.
 */
final class ListLoadedTask implements Runnable {
    final DownloadListCallback parent;
    final List<RawTrack> tracks;

    ListLoadedTask(DownloadListCallback parent, List<RawTrack> tracks) {
        this.parent = parent;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        DownloadAlbumFragment fragment = parent.fragment;
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.listView.onRefreshComplete();
        if (fragment.page == 1) {
            fragment.trackList.clear();
        }
        for (RawTrack raw : tracks) {
            // Tracks that toMusicTrack turns into null are skipped, so a page can add fewer rows
            // than it holds.
            MusicTrack2 track = DownloadAlbumFragment.toMusicTrack(raw);
            if (track != null) {
                fragment.trackList.add(track);
            }
        }
        // Example: with totalCount 45 and 40 rows listed the mode stays PULL_FROM_END; a page that
        // brings the list to 45 switches it to DISABLED.
        fragment.listView.setMode(fragment.trackList.size() < fragment.totalCount ? p.PULL_FROM_END : p.DISABLED);
        DownloadAdapter adapter = fragment.getListAdapter();
        if (adapter != null) {
            adapter.setData(fragment.trackList);
            adapter.notifyDataSetChanged();
        }
        fragment.showEmptyView(fragment.trackList.isEmpty());
    }
}
