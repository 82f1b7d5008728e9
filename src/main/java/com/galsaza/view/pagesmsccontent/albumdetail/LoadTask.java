/*
 * Receives the reply to a track request and updates the owning page's shared fields. Both outcomes
 * first drop every callback and message queued on the page's handler, not only this load's, then
 * end the loading state and close the wait dialog. A success appends the page to items and
 * recomputes itemCount and hasMore; a failure stops further loading and shows a message.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.OPURES.R;
import com.galsaza.action.qingting.AlbumTracksCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qingting.SongItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets a page of the album's tracks: it is added to the list, and more pages are known to exist
 * while fewer tracks than the album's total are listed.
 */
final class LoadTask implements AlbumTracksCallback {
    final AlbumDetailFragment owner;

    LoadTask(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onFailure() {
        owner.handler.removeCallbacksAndMessages(null);
        owner.finishLoading();
        owner.hasMore = false;
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        WAApplication.instance.showMessage(owner.getActivity(), WAApplication.instance.getString(R.string.iheart_radio_loadfail));
        // The empty view appears only when nothing was listed before, so earlier pages stay on
        // screen after a later page fails.
        if (owner.items == null || owner.items.isEmpty()) {
            owner.setEmptyVisible(true);
        }
    }

    @Override
    public final void onSuccess(int total, List<SongItem> list) {
        owner.handler.removeCallbacksAndMessages(null);
        owner.finishLoading();
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        if (owner.items == null) {
            owner.items = new ArrayList<SongItem>();
        }
        owner.items.addAll(list);
        // Example: 20 listed, a page of 20 arrives with total 55: lastItemCount becomes 20,
        // itemCount 40, and hasMore stays true since 40 < 55.
        owner.lastItemCount = owner.itemCount;
        owner.itemCount = owner.items.size();
        owner.hasMore = owner.itemCount < total;
        owner.setEmptyVisible(owner.items.isEmpty());
        owner.setItems(owner.items);
    }
}
