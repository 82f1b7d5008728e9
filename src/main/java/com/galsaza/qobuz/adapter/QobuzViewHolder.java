/*
 * Plain holder for a cover, an icon and four text views of one row, tied to an AlbumListAdapter;
 * its view fields start null until a caller fills them.
 */
package com.galsaza.qobuz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class QobuzViewHolder
{
	final AlbumListAdapter adapter;
	
	public ImageView cover = null;
	public TextView titleView = null;
	public TextView subtitleView = null;
	public ImageView icon = null;
	public TextView detailView = null;
	public TextView extraView = null;
	
	public QobuzViewHolder(AlbumListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
