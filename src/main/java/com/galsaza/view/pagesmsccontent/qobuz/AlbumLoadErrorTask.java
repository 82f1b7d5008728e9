/*
 * After a failed album load, redraws the albums the fragment already holds, then ends the
 * pull-to-refresh state and hides the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.app.WAApplication;

final class AlbumLoadErrorTask implements Runnable {

	final AlbumLoadCallback owner;

	AlbumLoadErrorTask(AlbumLoadCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		// With no earlier albums the list is left untouched, and only the refresh and loading
		// states are cleared.
		if (owner.owner.albumItems != null && owner.owner.albumItems.size() != 0) {
			QobuzAlbumListFragment.prepareListView(owner.owner);
			owner.owner.adapter.setItems(owner.owner.albumItems);
			owner.owner.adapter.notifyDataSetChanged();
		}
		owner.owner.pullListView.onRefreshComplete();
		WAApplication.instance.showLoading(owner.owner.getActivity(), false,
				null);
	}
}
