/*
 * Forwards a tap on an album search row to the adapter's album listener, passing the row position
 * captured when the row was bound.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class AlbumItemClickListener implements android.view.View.OnClickListener
{
	final QobuzSearchAlbumAdapter adapter;
	final int position; 
	
	AlbumItemClickListener(QobuzSearchAlbumAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		// The listener is read from the adapter on each tap, so one set after binding still
		// receives clicks, and with none set the tap does nothing.
		if (adapter.albumClickListener != null) adapter.albumClickListener.onAlbumClick(position);
	}
}
