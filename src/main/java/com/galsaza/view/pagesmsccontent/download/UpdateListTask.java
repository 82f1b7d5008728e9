/*
 * Removes a track deleted elsewhere, running on the handler thread. Rows match by the download id
 * kept in sortIndex and by album name, and the adapter is then refreshed with the changed list.
 * When trackList is null or already empty, the page is popped off the back stack instead.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.download.DownloadAdapter;
import com.galsaza.model.sorting.SortedItem;
import com.galsaza.utils.download.DownloadEntry;

final class UpdateListTask implements Runnable {
    final DownloadEntry event;
    final DownloadAlbumFragment fragment;

    UpdateListTask(DownloadAlbumFragment fragment, DownloadEntry event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final void run() {
        if (fragment.trackList != null && fragment.trackList.size() > 0) {
            for (int i = 0; i < fragment.trackList.size(); i++) {
                // Each row is cast to SortedItem, so every entry must be one, as addItem and
                // toMusicTrack create them.
                SortedItem musicTrack = (SortedItem) fragment.trackList
                        .get(i);
                if (musicTrack.sortIndex == event.id
                        && fragment.albumName.trim().equals(
                        event.album)) {
                    fragment.trackList.remove(musicTrack);
                }
            }
            DownloadAdapter listAdapter = fragment.getListAdapter();
            if (listAdapter != null) {
                listAdapter.setData(fragment.trackList);
                listAdapter.notifyDataSetChanged();
            }
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null
                    && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }
}
