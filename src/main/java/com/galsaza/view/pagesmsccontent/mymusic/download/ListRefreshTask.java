/*
 * Applies one browse result to TfCardFragment on the handler's thread. It ends any refresh, allows
 * pulling for more only while loadedCount is below totalTracks, and shows either the empty view or
 * the list. It then converts the raw items, appends those whose path is new to the fragment's
 * tracks, and hands the whole list to the adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.pulltorefresh.library.view.p;
import com.galsaza.b.tfcard.TfCardListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.model.sorting.SortedItem;

import java.util.ArrayList;
import java.util.List;

final class ListRefreshTask implements Runnable {
    final FileBrowseListener parent;
    final List items;

    ListRefreshTask(FileBrowseListener whichPage, List list) {
        parent = whichPage;
        items = list;
    }

    @Override
    public final void run() {
        if (parent.fragment.pullListView.isRefreshing()) {
            parent.fragment.pullListView.onRefreshComplete();
        }

        // loadedCount is not changed here; for example, 50 of 120 keeps PULL_FROM_END, while 120
        // of 120 sets DISABLED.
        if (parent.fragment.loadedCount >= parent.fragment.totalTracks) {
            parent.fragment.pullListView.setMode(p.DISABLED);
        } else {
            parent.fragment.pullListView.setMode(p.PULL_FROM_END);
        }


        // The check allows a null list; the loop below skips it.
        if (items == null || items.size() == 0) {
            TfCardFragment.showEmpty(parent.fragment);
        } else {
            TfCardFragment.showList(parent.fragment);
        }

        // Items that convertToTrack rejects are dropped, so the list can be shown even when none
        // of them survive.
        List nextPageItems = new ArrayList();
        for (int i = 0; items != null && i < items.size(); i++) {
            MusicTrack2 track = TfCardFragment.convertToTrack((RawTrack) items.get(i));
            if (track != null) {
                nextPageItems.add(track);
            }
        }

        // Collects the loaded tracks whose path is not already in the list.
        List uniqueItems = new ArrayList();
        List tracks = parent.fragment.tracks;
        if (nextPageItems.size() > 0) {
            for (int i = 0; i < nextPageItems.size(); i++) {
                SortedItem track = (SortedItem) nextPageItems.get(i);
                boolean found = false;
                // Each track is checked only against tracks already stored, not against earlier
                // items of the same batch, scanning from the end of the list; stored items need a
                // non-null path.
                for (int trackIndex = tracks.size() - 1; trackIndex >= 0; trackIndex--) {
                    if (((SortedItem) tracks.get(trackIndex)).path.equals(track.path)) {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    uniqueItems.add(track);
            }
        }

        parent.fragment.tracks.addAll(uniqueItems);
        TfCardListAdapter adapter = parent.fragment.getAdapter();
        // Without an adapter, the tracks are stored but nothing is redrawn and the loading
        // indicator stays.
        if (adapter != null) {
            adapter.setViewMode(0);
            adapter.setItems(parent.fragment.tracks);
            adapter.notifyDataSetChanged();
            WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        }
    }
}
