/*
 * Caches the cover and text views of one playlist search row, so QobuzSearchPlaylistAdapter finds
 * them once at inflation and reads them back from the row's tag.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchPlaylistViewHolder
{
	final QobuzSearchPlaylistAdapter adapter;
	
	public View root = null;
	public ImageView cover = null;
	public TextView titleView = null;
	public TextView creatorView = null;
	public TextView trackCountView = null;
	public TextView durationView = null;
	
	public SearchPlaylistViewHolder(QobuzSearchPlaylistAdapter adapter)
	{
		this.adapter = adapter;
	}
}
