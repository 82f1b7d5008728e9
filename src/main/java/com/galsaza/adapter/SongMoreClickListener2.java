/*
 * Forwards a more-button tap on a SongListAdapter2 row, with its stored position and the adapter's
 * current tracks, to the SongActionListener if one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class SongMoreClickListener2 implements View.OnClickListener {
	final int position;
	final SongListAdapter2 adapter;
	SongMoreClickListener2(SongListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public void onClick(View v) {
		if(adapter.moreListener!=null) {
			adapter.moreListener.onSongAction(position, adapter.tracks);
		}
	}
}
