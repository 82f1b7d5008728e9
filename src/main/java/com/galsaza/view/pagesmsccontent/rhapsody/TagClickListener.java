/*
 * Opens the page of one sub-genre tag, replacing the current content with a new genre page for it,
 * hosted by the current page's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import com.galsaza.model.rhapsody.Genre2;

/**
 * A sub-genre tag of the genre page: opens that genre's page.
 */
final class TagClickListener implements View.OnClickListener {
	final GenreDetailFragment fragment;
	final Genre2 tag;

	TagClickListener(GenreDetailFragment fragment, Genre2 tag) {
		this.fragment = fragment;
		this.tag = tag;
	}

	@Override
	public void onClick(View view) {
		GenreDetailFragment page = new GenreDetailFragment();
		page.setGenre(tag);
		RhapsodyFragment.replaceContentFragment(fragment.getActivity(), page);
	}
}
