/*
 * More-button handler for MusicListAdapter rows in mode 0. It passes its stored position and the
 * adapter's song list, read at click time, to moreListener when one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class MusicMoreClickListener implements View.OnClickListener {
	final MusicListAdapter adapter;
	final int position;
	MusicMoreClickListener(MusicListAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if (adapter.moreListener != null) {
			adapter.moreListener.onMusicMore(position, adapter.getSongs());
		}
	}
}
