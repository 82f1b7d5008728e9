/*
 * Runnable that ends the loading state of the artist detail fragment's list adapter, redraws it,
 * and then shows or hides the empty view depending on whether the adapter holds any items.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;

final class AdapterRefreshTask implements Runnable {
    final ArtistDetailFragment fragment;

    AdapterRefreshTask(ArtistDetailFragment parent) {
        fragment = parent;
    }

    @Override
    public final void run() {
        MusicListAdapter adapter = fragment.getListAdapter();
        // Does nothing when the fragment has no adapter yet; a null item list counts as empty.
        if (adapter != null) {
            adapter.setLoading(false);
            adapter.notifyDataSetChanged();
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                ArtistDetailFragment.hideEmpty(fragment);
            } else {
                ArtistDetailFragment.showEmpty(fragment);
            }
        }
    }
}
