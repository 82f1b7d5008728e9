/*
 * Reports a tap on a SongListAdapter2 row to its itemListener with the stored position, and skips
 * the call when no listener is registered.
 */
package com.galsaza.adapter;

import android.view.View;

final class SongItemClickListener implements View.OnClickListener {
	final int position;
	final SongListAdapter2 adapter;
	SongItemClickListener(SongListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public void onClick(View v) {
		if(adapter.itemListener!=null) {
			adapter.itemListener.onItemClick(position);
		}
	}
}
