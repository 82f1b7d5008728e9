/*
 * Shows one answer on the favourites page's current tab. It ends the wait, fills the current tab's
 * adapter and sets the empty view, all from the items it was built with.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;
import com.galsaza.b.tidal.TrackListAdapter2;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * Shows the items of the favourites page's current tab (playlists, artists, albums or tracks),
 * ending the wait and its timeout; the tracks tab's header takes the first track's cover.
 */
final class ShowItemsRunnable implements Runnable {
    final TidalMyMusicFragment fragment;
    final List<MediaItem> items;

    ShowItemsRunnable(TidalMyMusicFragment fragment, List<MediaItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        // Clearing all pending messages drops the tab's posted timeout before it can fire over the
        // items being shown.
        this.fragment.uiHandler.removeCallbacksAndMessages(null);
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        this.fragment.finishRefresh();
        TrackListAdapter2 adapter = this.fragment.getCurrentAdapter();
        // With no adapter for the current tab the items are not shown, but the empty view is still
        // set from them.
        if (adapter != null) {
            adapter.setTracks(this.fragment.currentTab, this.items);
            adapter.notifyDataSetChanged();
        }
        // Null and empty lists both show the empty view.
        this.fragment.setEmptyVisible(this.items == null || this.items.isEmpty());
        // Only tab 3 loads a header cover, and only when there is a first item to take it from;
        // otherwise the header keeps its previous image.
        if (this.fragment.currentTab == 3 && this.items != null && !this.items.isEmpty()) {
            TidalMyMusicFragment.loadCoverImage(this.fragment, this.items.get(0).coverUrl);
        }
    }
}
