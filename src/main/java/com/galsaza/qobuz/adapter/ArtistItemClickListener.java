/*
 * Forwards a tap on an artist search row to the adapter's artist listener with the bound position,
 * and does nothing while no listener is set.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class ArtistItemClickListener implements android.view.View.OnClickListener
{
	final QobuzSearchArtistAdapter adapter;
	final int position; 
	
	ArtistItemClickListener(QobuzSearchArtistAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (adapter.artistClickListener != null) adapter.artistClickListener.onArtistClick(position);
	}
}
