/*
 * Redraws the list of ArtistDetailsFragment, ends scrolling mode, and calls hideEmptyState or
 * showEmptyState depending on whether the adapter has any items.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicListAdapter;

//更新适配器
final class RefreshAdapterTask implements Runnable {
	RefreshAdapterTask(ArtistDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		MusicListAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {
			adapter.setScrolling(false);
			adapter.notifyDataSetChanged();
			if (adapter.getItems() != null && adapter.getItems().size() > 0) {
				fragment.hideEmptyState();
			} else {
				fragment.showEmptyState();
			}
		}
	}

	final ArtistDetailsFragment fragment;
}
