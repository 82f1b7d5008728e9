/*
 * The title is the playlist's name, and the detail is trackCount as bare text, so 12 tracks show
 * as "12".
 */
package com.galsaza.rhapsody.adapter;

import com.galsaza.model.rhapsody.Playlist;

/**
 * The genre page's playlist rows: the playlist's name and track count.
 */
public final class GenreAdapter extends TextRowAdapter<Playlist> {
	public GenreAdapter(android.support.v4.app.Fragment fragment) {
	}

	@Override
	protected String title(Playlist item) {
		return item.name;
	}

	@Override
	protected String detail(Playlist item) {
		return String.valueOf(item.trackCount);
	}
}
