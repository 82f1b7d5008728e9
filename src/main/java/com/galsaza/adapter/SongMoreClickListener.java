/*
 * More-button handler attached to mode-0 SearchSongAdapter rows. It passes its position and the
 * adapter's songs list, read at click time, to moreListener, and skips the call when none is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class SongMoreClickListener implements View.OnClickListener {
	final SearchSongAdapter adapter;
	final int position;
	SongMoreClickListener(SearchSongAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if (adapter.moreListener != null) {
			adapter.moreListener.onSongMore(position, adapter.songs);
		}
	}
}
