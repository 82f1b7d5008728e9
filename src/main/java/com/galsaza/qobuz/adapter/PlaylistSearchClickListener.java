/*
 * Sends a tap on a playlist search row to the adapter's playlist listener. The listener is looked
 * up on each click, so it may be set after the row is bound.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class PlaylistSearchClickListener implements android.view.View.OnClickListener
{
	final QobuzSearchPlaylistAdapter adapter;
	final int position; 
	
	PlaylistSearchClickListener(QobuzSearchPlaylistAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (adapter.playlistClickListener != null) adapter.playlistClickListener.onPlaylistClick(position);
	}
}
