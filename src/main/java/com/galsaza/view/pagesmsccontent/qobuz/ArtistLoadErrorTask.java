/*
 * After a failed load, redraws the entries the artist fragment already holds, then ends the
 * pull-to-refresh state and hides the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.app.WAApplication;

final class ArtistLoadErrorTask implements Runnable {

	final ArtistLoadCallback owner;

	ArtistLoadErrorTask(ArtistLoadCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		// With nothing loaded earlier the list stays as it is; only the refresh and loading states
		// are cleared.
		if (owner.owner.items != null && owner.owner.items.size() != 0) {
			QobuzArtistListFragment.prepareListView(owner.owner);
			owner.owner.adapter.setItems(owner.owner.items);
			owner.owner.adapter.notifyDataSetChanged();
		}
		owner.owner.pullListView.onRefreshComplete();
		WAApplication.instance.showLoading(owner.owner.getActivity(), false,
				null);
	}
}
