/*
 * Opens a PlaylistFragment for the tapped post, replacing the content fragment. position indexes
 * the fragment's items directly, so items must hold the same rows the adapter shows.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

/**
 * A post of the featured list: opens its page.
 */
final class FeaturedItemClickListener implements AdapterView.OnItemClickListener {
	final FeaturedListFragment fragment;

	FeaturedItemClickListener(FeaturedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PlaylistFragment post = new PlaylistFragment();
		post.setPlaylist(fragment.items.get(position));
		RhapsodyFragment.replaceContentFragment(fragment.getActivity(), post);
	}
}
