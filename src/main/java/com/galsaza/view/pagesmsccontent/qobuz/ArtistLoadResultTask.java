/*
 * Merges one loaded batch into the artist fragment's items on the handler's thread and redraws the
 * list.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import java.util.List;

final class ArtistLoadResultTask implements Runnable {

	final ArtistLoadCallback parent;
	final List items;

	ArtistLoadResultTask(ArtistLoadCallback callback, List list) {
		parent = callback;
		items = list;
	}

	@Override
	public void run() {
		parent.owner.pullListView.onRefreshComplete();
		// An empty answer changes nothing when the list held nothing before the refresh
		// (lastItemCount 0, set by QobuzArtistRefreshListener). The adapter still receives the
		// current items below.
		if ((items == null || items.size() == 0) && parent.owner.lastItemCount == 0)
			;
		else {
			QobuzArtistListFragment.prepareListView(parent.owner);
			// The first non-empty batch becomes items itself; later batches go to appendItems with
			// the fragment.
			if (parent.owner.items == null || parent.owner.items.size() <= 0) {
				parent.owner.items = items;
			} else {
				QobuzArtistListFragment.appendItems(parent.owner, items);
			}
		}
		parent.owner.adapter.setItems(parent.owner.items);
		parent.owner.adapter.notifyDataSetChanged();
	}
}
