/*
 * More-button handler for PlayHistoryAdapter. It passes its stored position and the adapter's
 * current tracks to itemListener.onItemClick, and does nothing while itemListener is null.
 */
package com.galsaza.adapter;

import android.view.View;

final class PlayHistoryMoreClickListener implements View.OnClickListener {
	final int position;
	final PlayHistoryAdapter adapter;
	PlayHistoryMoreClickListener(PlayHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public void onClick(View v) {
		if(adapter.itemListener!=null) {
			adapter.itemListener.onItemClick(position, adapter.tracks);
		}
	}
}
