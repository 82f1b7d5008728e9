/*
 * Two ways to build it: the list constructor shows its items at once, while the fragment
 * constructor shows no rows until setData. The list is kept by reference, so later edits show only
 * after setData or a notify.
 */
package com.galsaza.rhapsody.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.galsaza.model.rhapsody.Playlist;

import java.util.List;

/**
 * Playlist rows (the member's playlists, search results): the playlist's name and track count.
 */
public final class PlaylistAdapter extends TextRowAdapter<Playlist> {
	public PlaylistAdapter(Context context, List<Playlist> items) {
		setItems(items);
	}

	public PlaylistAdapter(Fragment fragment) {
	}

	public void setData(List<Playlist> items) {
		setItems(items);
	}

	@Override
	protected String title(Playlist item) {
		return item.name;
	}

	@Override
	protected String detail(Playlist item) {
		// The bare count, for example "7", with no unit.
		return String.valueOf(item.trackCount);
	}
}
