/*
 * Runs with a tab's items and takes the list fragment out of its loading state, filling the
 * adapter along the way.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * Shows a tab's items, ending the wait and its timeout.
 */
final class ItemsLoadedTask implements Runnable {
    final WhatsNewFragment fragment;
    final List<MediaItem> items;

    ItemsLoadedTask(WhatsNewFragment fragment, List<MediaItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        // Clearing every pending message of the handler drops the posted timeout, so it cannot
        // fire after the items are shown. It also drops any other task posted there.
        fragment.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.adapter.setItems(items);
        fragment.adapter.notifyDataSetChanged();
        // An empty list shows the empty view, and a non-empty one hides it.
        fragment.setEmptyVisible(items.isEmpty());
        fragment.completeLoading();
    }
}
