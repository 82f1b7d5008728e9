/*
 * Refreshes the list of ArtistDetailsFragment2 after a menu-hide event: it ends scrolling mode,
 * redraws the rows and shows the empty hint only when the adapter has no items.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicListAdapter;

//更新适配器
final class ArtistRefreshAdapterTask implements Runnable {
	ArtistRefreshAdapterTask(ArtistDetailsFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		MusicListAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {
			adapter.setScrolling(false);
			adapter.notifyDataSetChanged();
			if (adapter.getItems() != null && adapter.getItems().size() > 0) {
				ArtistDetailsFragment2.hideEmptyOnRefresh(fragment);
			} else {
				ArtistDetailsFragment2.showEmptyOnRefresh(fragment);
			}
		}
	}

	final ArtistDetailsFragment2 fragment;
}
