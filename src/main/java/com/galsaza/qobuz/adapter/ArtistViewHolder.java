/*
 * Holds the views of one artist search row, filled once when the row is inflated and read back
 * from the row's tag when the row is reused.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ArtistViewHolder
{
	final QobuzSearchArtistAdapter adapter;
	
	public View root = null;
	public ImageView cover = null;
	public TextView nameView = null;
	public TextView albumCountView = null;
	
	public ArtistViewHolder(QobuzSearchArtistAdapter adapter)
	{
		this.adapter = adapter;
	}
}
