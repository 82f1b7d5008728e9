/*
 * Posted by MusicSearchFragment.update on a fragment-hide menu event, it clears the adapter's
 * scrolling flag, redraws the list and toggles the empty view by item count.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicFolderAdapter;

final class HideRefreshRunnable implements Runnable {
    final MusicSearchFragment owner;

    HideRefreshRunnable(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MusicFolderAdapter adapter = owner.getContentAdapter();
        if (adapter != null) {
            adapter.setScrolling(false);
            adapter.notifyDataSetChanged();
            // A null item list counts as empty, so the empty view is shown.
            if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
                owner.showEmpty();
            } else {
                owner.hideEmpty();
            }
        }
    }
}
