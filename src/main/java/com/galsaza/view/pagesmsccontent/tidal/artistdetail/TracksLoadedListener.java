/*
 * Opens the "more" popup for a list row. Each of the row's items is copied with MediaItem.copyOf
 * into a new list, which is passed on with the row position. The options are then reset and set up
 * again, delete and add are enabled, and the popup is shown at moreAnchor.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.b.tidal.TrackMoreListener;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

final class TracksLoadedListener implements TrackMoreListener {
    final TidalMyMusicFragment fragment;

    TracksLoadedListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMoreClick(int position, List<MediaItem> items) {
        // A null or empty list does nothing, so no popup opens.
        if (items != null && items.size() > 0) {
            int len = items.size();
            List<MediaItem> items2 = new ArrayList();
            for (int i = 0; i < len; i++) {
                items2.add(MediaItem.copyOf(items.get(i)));
            }
            this.fragment.setMoreItems(items2, position);
            this.fragment.setMoreEnabled(true);
            // The options are reset and set up before the delete and add flags are set, and
            // updateMoreOptions runs after both flags.
            this.fragment.resetMoreOptions();
            this.fragment.initMoreOptions();
            this.fragment.setDeleteEnabled(true);
            this.fragment.setAddEnabled(true);
            this.fragment.updateMoreOptions();
            this.fragment.showMorePopup(this.fragment.moreAnchor);
        }
    }
}
