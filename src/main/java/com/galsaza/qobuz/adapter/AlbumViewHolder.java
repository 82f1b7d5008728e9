/*
 * Caches the views of one album search row so getView looks them up once when the row is inflated
 * and then reads them back from the view's tag.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumViewHolder
{
	final QobuzSearchAlbumAdapter adapter;
	
	public View root = null;
	public ImageView cover = null;
	public TextView titleView = null;
	public TextView artistView = null;
	public TextView hiResView = null;
	public TextView explicitView = null;
	
	public AlbumViewHolder(QobuzSearchAlbumAdapter adapter)
	{
		this.adapter = adapter;
	}
}
