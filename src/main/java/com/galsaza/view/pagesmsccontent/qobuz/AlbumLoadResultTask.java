/*
 * Merges one loaded batch of albums into the fragment's albumItems on the handler's thread and
 * redraws the list.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import java.util.List;

final class AlbumLoadResultTask implements Runnable {

	final AlbumLoadCallback parent;
	final List items;

	AlbumLoadResultTask(AlbumLoadCallback callback, List list) {
		parent = callback;
		items = list;
	}

	@Override
	public void run() {
		parent.owner.pullListView.onRefreshComplete();
		// An empty answer changes nothing when the list was empty before the refresh
		// (lastItemCount 0, as set by QobuzAlbumRefreshListener). The adapter is still handed the
		// current albumItems below.
		if ((items == null || items.size() == 0) && parent.owner.lastItemCount == 0)
			;
		else {
			QobuzAlbumListFragment.prepareListView(parent.owner);
			// The first non-empty batch becomes albumItems itself; a later batch is passed to
			// appendItems together with the fragment.
			if (parent.owner.albumItems == null || parent.owner.albumItems.size() <= 0) {
				parent.owner.albumItems = items;
			} else {
				QobuzAlbumListFragment.appendItems(parent.owner, items);
			}
		}
		parent.owner.adapter.setItems(parent.owner.albumItems);
		parent.owner.adapter.notifyDataSetChanged();
	}
}
