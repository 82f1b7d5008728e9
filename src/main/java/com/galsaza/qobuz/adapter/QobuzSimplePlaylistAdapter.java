/*
 * Shows playlist summaries in the normal playlist row layout with up to four cover icons, with no
 * click handling and no edit mode. getView inflates or reuses a row through a
 * SimplePlaylistViewHolder on the view's tag, then fills the title, owner, track count and
 * duration from the PlaylistSummary at that position. All four icons are hidden first and then
 * revealed only for non-empty URLs, so a recycled row shows no icon slot the current playlist
 * lacks.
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
import com.galsaza.model.qobuz.PlaylistSummary;
import com.galsaza.utils.DurationFormatter;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzSimplePlaylistAdapter extends AnalyticsAdapterBase
{
	private Context context = null;
	/**
	 * Null is accepted; getCount then reports no rows.
	 */
	private List<MediaItem> items = new ArrayList<MediaItem>();

	public QobuzSimplePlaylistAdapter(Context context, Fragment fragment)
	{
		this.context = context;
		this.fragment = fragment;
	}
	
	public void setItems(List<MediaItem> items)
	{
		// Stores the given list by reference; no copy is made.
		this.items = items;
	}
	
	@Override
	public int getCount()
	{
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the boxed position instead of the summary.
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
		SimplePlaylistViewHolder holder = null;
		
		if (contentView == null)
		{
			holder = new SimplePlaylistViewHolder(this);
			// Reuses the normal playlist row layout; root and the delete view are not bound
			// because this adapter attaches no click handlers.
			contentView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_playlist, null);
			holder.icon1 = (ImageView) contentView.findViewById(R.id.vicon1);
			holder.icon2 = (ImageView) contentView.findViewById(R.id.vicon2);
			holder.icon3 = (ImageView) contentView.findViewById(R.id.vicon3);
			holder.icon4 = (ImageView) contentView.findViewById(R.id.vicon4);
			holder.titleView = (TextView) contentView.findViewById(R.id.vtitle);
			holder.creatorView = (TextView) contentView.findViewById(R.id.vdesc);
			holder.trackCountView = (TextView) contentView.findViewById(R.id.vtxt1);
			holder.durationView = (TextView) contentView.findViewById(R.id.vtxt2);
			// The tag carries the holder for recycled rows.
			contentView.setTag(holder);
		}
		else
		{
			holder = (SimplePlaylistViewHolder) contentView.getTag();
		}
		
		// Set data
		PlaylistSummary item = (PlaylistSummary) items.get(position);
		holder.titleView.setText(item.title);
		holder.creatorView.setText("By " + item.ownerName);
		holder.trackCountView.setText(item.trackCount);
		if (StringUtils.isEmpty(item.duration) == false)
		{
			// A non-numeric duration throws NumberFormatException from parseInt; for example,
			// "300" is passed on as 300.
			int duration = Integer.parseInt(item.duration);
			holder.durationView.setText(DurationFormatter.format(duration));
		}
		else
		{
			// A blank duration clears the text left by a recycled row.
			holder.durationView.setText("");
		}
		
		// Set icons
		holder.icon1.setVisibility(View.GONE);
		holder.icon2.setVisibility(View.GONE);
		holder.icon3.setVisibility(View.GONE);
		holder.icon4.setVisibility(View.GONE);
		// Hiding all four icons first means the loop only needs to reveal icons, and its GONE
		// branches repeat that reset.
		if (item.imageUrls != null)
		{
			String str = null;
			// Only indexes 0 to 3 map to icons. Icons with no URL at their index stay
			// hidden, and a null array leaves all icons hidden.
			for (int i = 0; i < item.imageUrls.length; i++)
			{
				// For example, a non-empty URL at index 0, an empty string at index 1 and a
				// non-empty URL at index 2 show icon1 and icon3 and leave icon2 hidden.
				str = item.imageUrls[i];
				if (i == 0)
				{
					if (StringUtils.isEmpty(str))
					{
						holder.icon1.setVisibility(View.GONE);
					}
					else
					{
						holder.icon1.setVisibility(View.VISIBLE);
						// Glide binds the load to the fragment's lifecycle, shows the placeholder
						// while loading or on error, and caches on disk.
						Glide.with(fragment).load(str)
							.placeholder(MediaItem.PLACEHOLDER)
							.error(MediaItem.PLACEHOLDER)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(holder.icon1);	
					}
				}
				else if (i == 1)
				{
					if (StringUtils.isEmpty(str))
					{
						holder.icon2.setVisibility(View.GONE);
					}
					else
					{
						holder.icon2.setVisibility(View.VISIBLE);
						Glide.with(fragment).load(str)
							.placeholder(MediaItem.PLACEHOLDER)
							.error(MediaItem.PLACEHOLDER)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(holder.icon2);	
					}
				}
				else if (i == 2)
				{
					if (StringUtils.isEmpty(str))
					{
						holder.icon3.setVisibility(View.GONE);
					}
					else
					{
						holder.icon3.setVisibility(View.VISIBLE);
						Glide.with(fragment).load(str)
							.placeholder(MediaItem.PLACEHOLDER)
							.error(MediaItem.PLACEHOLDER)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(holder.icon3);	
					}
				}
				else if (i == 3)
				{
					if (StringUtils.isEmpty(str))
					{
						holder.icon4.setVisibility(View.GONE);
					}
					else
					{
						holder.icon4.setVisibility(View.VISIBLE);
						Glide.with(fragment).load(str)
							.placeholder(MediaItem.PLACEHOLDER)
							.error(MediaItem.PLACEHOLDER)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(holder.icon4);	
					}
				}
			}
		}
		
		return contentView;
	}
}
