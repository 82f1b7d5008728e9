package com.galsaza.rhapsody.adapter;

import com.galsaza.model.rhapsody.Playlist2;

/**
 * Rows of editorial posts (featured, related): the post's name and description.
 */
public final class PostListAdapter extends TextRowAdapter<Playlist2> {
	public PostListAdapter(android.support.v4.app.Fragment fragment) {
	}

	@Override
	protected String title(Playlist2 item) {
		return item.name;
	}

	@Override
	protected String detail(Playlist2 item) {
		return item.description;
	}
}
