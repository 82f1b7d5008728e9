/*
 * Row tap handler for PlayHistoryAdapter. It passes its stored position and the adapter's current
 * tracks to moreListener.onMoreClick, and does nothing while moreListener is null.
 */
package com.galsaza.adapter;

import android.view.View;

final class PlayHistoryItemClickListener implements View.OnClickListener {
	final int position;
	final PlayHistoryAdapter adapter;
	PlayHistoryItemClickListener(PlayHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public void onClick(View v) {
		if(adapter.moreListener!=null) {
			adapter.moreListener.onMoreClick(position, adapter.tracks);
		}
	}
}
