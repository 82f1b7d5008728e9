/*
 * Binds album search results to rows showing a cover, title, artist, and optional hi-res and
 * explicit badges. A row is inflated once, with its views cached in an AlbumViewHolder on the tag,
 * and is refilled on each getView call. That call also attaches a fresh click listener carrying
 * the row position, which reaches whatever OnAlbumClickListener is set at tap time. Each element
 * is cast to AlbumInfo.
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
import com.galsaza.model.qobuz.search.AlbumInfo;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzSearchAlbumAdapter extends AnalyticsAdapterBase
{
	private Context context = null;
	/**
	 * Null is allowed and counts as an empty list; setItems replaces this reference without
	 * copying.
	 */
	private List<MediaItem> items = new ArrayList<MediaItem>();

	public QobuzSearchAlbumAdapter(Context context, Fragment fragment)
	{
		this.context = context;
		this.fragment = fragment;
	}
	
	// Listeners
	
	public void setAlbumClickListener(OnAlbumClickListener listener)
	{
		this.albumClickListener = listener;
	}
	
	// Items
	
	public void setItems(List<MediaItem> items)
	{
		this.items = items;
	}
	
	// Listeners
	OnAlbumClickListener albumClickListener;
	
	@Override
	public int getCount()
	{
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the boxed position rather than the AlbumInfo at that position.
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
		AlbumViewHolder holder = null;
		
		if (contentView == null)
		{
			holder = new AlbumViewHolder(this);
			contentView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_album, null);
			holder.root = contentView;
			holder.cover = (ImageView) contentView.findViewById(R.id.vicon);
			holder.titleView = (TextView) contentView.findViewById(R.id.vtxt1);
			holder.artistView = (TextView) contentView.findViewById(R.id.vtxt2);
			holder.hiResView = (TextView) contentView.findViewById(R.id.vtxt3);
			holder.explicitView = (TextView) contentView.findViewById(R.id.vtxt4);
			// The tag holds the holder, so reused rows skip the view lookups.
			contentView.setTag(holder);
		}
		else
		{
			holder = (AlbumViewHolder) contentView.getTag();
		}
		
		// Set data
		AlbumInfo item = (AlbumInfo) items.get(position);
		holder.titleView.setText(item.title);
		holder.artistView.setText(item.artistName);
		if (item.hiRes)
		{
			holder.hiResView.setVisibility(View.VISIBLE);
			// The badge text comes from the HI_RES string resource, upper-cased with the default
			// locale.
			holder.hiResView.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
		}
		else
		{
			holder.hiResView.setVisibility(View.GONE);
			// Both visibility and text are reset so a recycled row does not show the previous
			// album's badge.
			holder.hiResView.setText("");
		}
		
		if (StringUtils.isEmpty(item.explicitText))
		{
			// The explicit badge follows the same rule: hidden and cleared when the text is empty,
			// otherwise shown with the item's own text.
			holder.explicitView.setVisibility(View.GONE);
			holder.explicitView.setText("");
		}
		else
		{
			holder.explicitView.setVisibility(View.VISIBLE);
			holder.explicitView.setText(item.explicitText);
		}
		
		// Glide loads the cover within the fragment's lifecycle, shows the placeholder while
		// loading and on error, and caches the result on disk.
		Glide.with(fragment).load(item.coverUrl)
			.placeholder(MediaItem.PLACEHOLDER)
			.error(MediaItem.PLACEHOLDER)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.cover);
		
		// Click listener
		holder.root.setOnClickListener(new AlbumItemClickListener(this, position));
		
		return contentView;
	}
}
