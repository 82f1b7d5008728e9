/*
 * Relays a tap on a playlist row's delete view to the adapter's delete listener, read at click
 * time, together with the position bound when the listener was created.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class PlaylistDeleteClickListener implements View.OnClickListener
{
	final QobuzPlaylistAdapter adapter;
	final int position;
	
	PlaylistDeleteClickListener(QobuzPlaylistAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (adapter.deleteClickListener != null) adapter.deleteClickListener.onDeleteClick(position);	
	}
}
