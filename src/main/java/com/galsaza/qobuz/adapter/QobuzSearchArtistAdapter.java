/*
 * Binds artist search results to rows with a picture, the artist name and an album count. Each
 * getView call reuses or inflates a row and reads its cached views from an ArtistViewHolder on the
 * tag. It then fills them from the ArtistInfo at that position and attaches a new click listener
 * bound to that position, which forwards taps to the OnArtistClickListener held at tap time.
 */
package com.galsaza.qobuz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.search.ArtistInfo;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzSearchArtistAdapter extends AnalyticsAdapterBase
{
	private Context context = null;
	/**
	 * setItems may set this to null, in which case getCount reports zero rows.
	 */
	private List<MediaItem> items = new ArrayList<MediaItem>();

	public QobuzSearchArtistAdapter(Context context, Fragment fragment)
	{
		this.context = context;
		this.fragment = fragment;
	}
	
	// Listeners
	
	public void setArtistClickListener(OnArtistClickListener listener)
	{
		this.artistClickListener = listener;
	}
	
	// Items
	
	public void setItems(List<MediaItem> items)
	{
		this.items = items;
	}
	
	// Listeners
	OnArtistClickListener artistClickListener;
	
	@Override
	public int getCount()
	{
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the boxed position, not the ArtistInfo.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	// Page fragment
	private Fragment fragment = null;

	@Override
	public View getView(int position, View contentView, ViewGroup parent)
	{
		ArtistViewHolder holder = null;
		
		if (contentView == null)
		{
			holder = new ArtistViewHolder(this);
			contentView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_artist, null);
			holder.root = contentView;
			holder.cover = (ImageView) contentView.findViewById(R.id.vicon);
			holder.nameView = (TextView) contentView.findViewById(R.id.vtxt1);
			holder.albumCountView = (TextView) contentView.findViewById(R.id.vtxt2);
			// The holder is kept on the tag so recycled rows skip findViewById.
			contentView.setTag(holder);
		}
		else
		{
			holder = (ArtistViewHolder) contentView.getTag();
		}
		
		// Set data
		ArtistInfo item = (ArtistInfo) items.get(position);
		holder.nameView.setText(item.name);
		int count = 0;
		// An empty count stays 0, and a non-numeric one makes parseInt throw
		// NumberFormatException.
		if (!StringUtils.isEmpty(item.albumCount)) count = Integer.parseInt(item.albumCount);
		String albumCountText;
		// Zero and one use the album string, while two or more use the Albums string, both
		// lower-cased; a count of 5 shows as 5 followed by the plural word.
		if (count <= 1)
			albumCountText = context.getResources().getString(R.string.album).toLowerCase();
		else
			albumCountText = context.getResources().getString(R.string.Albums).toLowerCase();
		
		holder.albumCountView.setText(count + " " + albumCountText);
		
		// The picture is loaded by Glide within the fragment's lifecycle, with the placeholder
		// shown while loading and on error, and cached on disk.
		Glide.with(fragment).load(item.imageUrl)
			.placeholder(MediaItem.PLACEHOLDER)
			.error(MediaItem.PLACEHOLDER)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.cover);
		
		// Click listener
		holder.root.setOnClickListener(new ArtistItemClickListener(this, position));
		
		return contentView;
	}
}
