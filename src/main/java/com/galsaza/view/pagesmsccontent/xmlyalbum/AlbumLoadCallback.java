/*
 * Receives the outcome of a genre album page request and returns the host fragment to an idle
 * state. On success, the items go to GenreAlbumFragment.onItemsLoaded. On failure, the lists
 * already loaded are kept and rebound to the adapter.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.xmly.XmlyLoadListener;
import com.galsaza.xmly.adapter.AnchorSimpleAdapter;

import java.util.List;

final class AlbumLoadCallback implements XmlyLoadListener {
	final GenreAlbumFragment host;

	AlbumLoadCallback(GenreAlbumFragment host) {
		this.host = host;
	}

	@Override
	public final void onLoadError(Throwable throwable) {
		// Clearing loading first lets requestData start another fetch.
		host.loading = false;
		host.stopRefreshing();

		try {
			AnchorSimpleAdapter adapter = host.adapter;

			if (adapter == null) {
				return;
			}

			List<XmlyItem> items = null;

			// sortMode 0, 1 and 2 pick the arrival, name-sorted and date-sorted lists; any other
			// value leaves items null.
			if (host.sortMode == 0) {
				items = host.allItems;
			} else if (host.sortMode == 1) {
				items = host.itemsSortedByName;
			} else if (host.sortMode == 2) {
				items = host.itemsSortedByDate;
			}

			if (items == null || items.size() <= 0) {
				GenreAlbumFragment.showRequesting(host);
			}

			if (adapter != null) {
				adapter.setSelectedPosition(host.sortMode);
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
		} finally {
			// This runs even after the early return for a missing adapter.
			host.finishRequest();
		}
	}

	@Override
	public final void onLoadSuccess(List<XmlyItem> items) {
		host.loading = false;
		host.stopRefreshing();
		GenreAlbumFragment.onItemsLoaded(host, items);
		host.finishRequest();
	}
}
