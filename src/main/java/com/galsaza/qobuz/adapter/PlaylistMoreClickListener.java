/*
 * Relays a tap on a whole playlist row to the adapter's more listener, passing the position
 * captured when the row was bound.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class PlaylistMoreClickListener implements View.OnClickListener
{
	final QobuzPlaylistAdapter adapter;
	final int position;
	
	PlaylistMoreClickListener(QobuzPlaylistAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (adapter.moreClickListener != null) adapter.moreClickListener.onMoreClick(position);	
	}
}
