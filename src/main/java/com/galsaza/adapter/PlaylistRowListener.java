/*
 * Routes a tap on one playlist row's rename or delete button to the adapter's listener. The remove
 * flag chooses the callback, and the listener gets the row's position with the live list.
 */
package com.galsaza.adapter;

import android.view.View;

/**
 * The rename or delete button of one row of the playlist editor.
 */
final class PlaylistRowListener implements View.OnClickListener {
	final PlaylistAdapter adapter;
	final int position;
	final boolean remove;

	PlaylistRowListener(PlaylistAdapter adapter, int position, boolean remove) {
		this.adapter = adapter;
		this.position = position;
		this.remove = remove;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the tap is dropped.
		if (adapter.actionListener == null) {
			return;
		}
		if (remove) {
			adapter.actionListener.onRemove(position, adapter.getPlaylists());
		} else {
			adapter.actionListener.onRename(position, adapter.getPlaylists());
		}
	}
}
