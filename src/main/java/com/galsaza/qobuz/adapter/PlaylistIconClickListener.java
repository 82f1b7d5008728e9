/*
 * Relays a tap on a playlist row's icon to the adapter's icon listener with the bound position;
 * with no listener set, the tap does nothing.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class PlaylistIconClickListener implements android.view.View.OnClickListener
{
	final QobuzPlaylistAdapter adapter;
	final int position;
	
	PlaylistIconClickListener(QobuzPlaylistAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (adapter.iconClickListener != null) adapter.iconClickListener.onIconClick(position);		
	}	
}
