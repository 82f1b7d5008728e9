/*
 * Stores the fetched posts in the featured page's items and hands them to its adapter, so item
 * clicks index the same list; null results and failures leave the page unchanged.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Playlist2;

import java.util.List;

/**
 * The newest posts, listed on the featured page.
 */
final class FeaturedPostsCallback implements ListCallback<Playlist2> {
	final FeaturedListFragment fragment;

	FeaturedPostsCallback(FeaturedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(List<Playlist2> list) {
		if (list != null) {
			fragment.items = list;
			fragment.adapter.setItems(list);
		}
	}

	@Override
	public void onFailure(Throwable error) {
	}
}
