/*
 * Binds playlist search results to rows with one cover, a title, an owner line, a track count and
 * a formatted duration. getView inflates or reuses a row through a SearchPlaylistViewHolder kept
 * on the view's tag and fills it from the PlaylistInfo at that position. It then attaches a new
 * click listener that reports the position to the OnPlaylistClickListener held at tap time.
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
import com.galsaza.model.qobuz.search.PlaylistInfo;
import com.galsaza.utils.DurationFormatter;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzSearchPlaylistAdapter extends AnalyticsAdapterBase
{
	private Context context = null;
	/**
	 * Null is allowed; getCount then returns 0.
	 */
	private List<MediaItem> items = new ArrayList<MediaItem>();

	public QobuzSearchPlaylistAdapter(Context context, Fragment fragment)
	{
		this.context = context;
		this.fragment = fragment;
	}
	
	// Listeners
	
	public void setPlaylistClickListener(OnPlaylistClickListener listener)
	{
		this.playlistClickListener = listener;
	}
	
	// Items
	
	public void setItems(List<MediaItem> items)
	{
		this.items = items;
	}
	
	// Listeners
	OnPlaylistClickListener playlistClickListener;
	
	@Override
	public int getCount()
	{
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the boxed position, not the PlaylistInfo.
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
		SearchPlaylistViewHolder holder = null;
		
		if (contentView == null)
		{
			holder = new SearchPlaylistViewHolder(this);
			contentView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_playlists, null);
			holder.root = contentView;
			holder.cover = (ImageView) contentView.findViewById(R.id.vicon);
			holder.titleView = (TextView) contentView.findViewById(R.id.vtxt1);
			holder.creatorView = (TextView) contentView.findViewById(R.id.vtxt2);
			holder.trackCountView = (TextView) contentView.findViewById(R.id.vtxt3);
			holder.durationView = (TextView) contentView.findViewById(R.id.vtxt4);
			// The holder on the tag lets recycled rows skip the view lookups.
			contentView.setTag(holder);
		}
		else
		{
			holder = (SearchPlaylistViewHolder) contentView.getTag();
		}
		
		// Set data
		PlaylistInfo item = (PlaylistInfo) items.get(position);
		holder.titleView.setText(item.title);
		// The owner name follows a fixed English prefix; by Java string concatenation, a null
		// owner prints as "By null".
		holder.creatorView.setText("By " + item.ownerName);
		holder.trackCountView.setText(item.trackCount);
		if (StringUtils.isEmpty(item.duration) == false)
		{
			// parseInt throws NumberFormatException on a non-numeric duration, while an empty one
			// clears the text instead.
			int duration = Integer.parseInt(item.duration);
			holder.durationView.setText(DurationFormatter.format(duration));
		}
		else
		{
			// Cleared so a recycled row drops the old duration.
			holder.durationView.setText("");
		}
		
		// Set image from the first url
		if (item.imageUrls != null && item.imageUrls.length > 0)
		{
			// Only index 0 is loaded, and any further URLs are ignored.
			String imgUrl = item.imageUrls[0];
			
			Glide.with(fragment).load(imgUrl)
				.placeholder(MediaItem.PLACEHOLDER)
				.error(MediaItem.PLACEHOLDER)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(holder.cover);
		}
		
		// Click listener
		holder.root.setOnClickListener(new PlaylistSearchClickListener(this, position));
		
		return contentView;
	}
}
