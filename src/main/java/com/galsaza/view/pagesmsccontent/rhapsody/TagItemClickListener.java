/*
 * Maps a grid position to the current genre's child at the same index and reuses the tag listener
 * to open it. The grid must therefore list the children in their stored order.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

/**
 * The genre page's grid of sub-genre tags: a tag opens that genre's page.
 */
final class TagItemClickListener implements AdapterView.OnItemClickListener {
	final GenreDetailFragment fragment;

	TagItemClickListener(GenreDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new TagClickListener(fragment, fragment.genre.children.get(position)).onClick(view);
	}
}
