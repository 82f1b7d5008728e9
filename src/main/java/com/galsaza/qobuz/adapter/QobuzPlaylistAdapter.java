/*
 * Binds a list of playlist summaries to list rows in one of two layouts: a normal row with up to
 * four cover icons, or an edit row with one icon, a delete view and click handlers. setEditMode
 * picks the layout for every row. getViewTypeCount and getItemViewType make the list recycle each
 * layout separately, so the holder getView finds on a reused view matches the current type. Taps
 * go through small listener objects that capture the row position and call whichever icon, more or
 * delete callback the adapter holds at click time. Each element is cast to PlaylistSummary, so any
 * other MediaItem subtype throws ClassCastException.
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

public final class QobuzPlaylistAdapter extends AnalyticsAdapterBase
{
	private Context context = null;
	/**
	 * Held by reference from setItems and may be null, which getCount reports as zero rows.
	 */
	private List<MediaItem> items = new ArrayList<MediaItem>();
	
	// Edit mode switches every row to the edit layout
	private boolean editMode = false;

	public QobuzPlaylistAdapter(Context context, Fragment fragment)
	{
		this.context = context;
		this.fragment = fragment;
	}
	
	// Listeners
	
	public void setIconClickListener(OnIconClickListener listener)
	{
		this.iconClickListener = listener;
	}
	
	public void setMoreClickListener(OnMoreClickListener listener)
	{
		this.moreClickListener = listener;
	}
	
	public void setDeleteClickListener(OnDeleteClickListener listener)
	{
		this.deleteClickListener = listener;
	}
	
	// Items
	
	public void setItems(List<MediaItem> items)
	{
		// Keeps the caller's list itself, not a copy, so later changes to it appear when rows are
		// next bound.
		this.items = items;
	}
	
	// Edit mode
	
	public void setEditMode(boolean editMode)
	{
		// Only rows bound after this call pick up the new layout; rows already shown keep their
		// layout until getView runs for them again.
		this.editMode = editMode;
	}
	
	// Listeners
	
	OnIconClickListener iconClickListener;
	/**
	 * These listener fields are package-private so the playlist click listener classes can read
	 * them at click time; a null field makes the matching tap do nothing.
	 */
	OnMoreClickListener moreClickListener;
	OnDeleteClickListener deleteClickListener;
	
	@Override
	public int getCount()
	{
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position boxed, not the list element; getView reads the element from items
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public int getViewTypeCount()
	{
		// Two recycle pools, one per layout, so the list hands a recycled view only to a row of
		// the same layout.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// Every row shares one type, 0 for the normal layout and 1 in edit mode; position is
		// ignored.
		return (editMode) ? 1 : 0;
	}
	
	// Page fragment
	private Fragment fragment = null;

	@Override
	public View getView(int position, View contentView, ViewGroup parent)
	{
		PlaylistViewHolder holder = null;
		int type = getItemViewType(position);

		if (contentView == null)
		{
			switch (type)
			{
			case 0:
				// The normal layout binds four icon slots, and deleteView stays null in these
				// rows.
				holder = new PlaylistViewHolder(this);
				contentView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_playlist, null);
				holder.root = contentView;
				holder.icon1 = (ImageView) contentView.findViewById(R.id.vicon1);
				holder.icon2 = (ImageView) contentView.findViewById(R.id.vicon2);
				holder.icon3 = (ImageView) contentView.findViewById(R.id.vicon3);
				holder.icon4 = (ImageView) contentView.findViewById(R.id.vicon4);
				holder.titleView = (TextView) contentView.findViewById(R.id.vtitle);
				holder.creatorView = (TextView) contentView.findViewById(R.id.vdesc);
				holder.trackCountView = (TextView) contentView.findViewById(R.id.vtxt1);
				holder.durationView = (TextView) contentView.findViewById(R.id.vtxt2);
				break;
			case 1:
				// The edit layout binds only icon1 and the delete view, and icon2 to icon4 stay
				// null, so the edit branch below touches only icon1 and deleteView.
				holder = new PlaylistViewHolder(this);
				contentView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_playlist_edit, null);
				holder.root = contentView;
				holder.icon1 = (ImageView) contentView.findViewById(R.id.vicon1);
				holder.titleView = (TextView) contentView.findViewById(R.id.vtitle);
				holder.creatorView = (TextView) contentView.findViewById(R.id.vdesc);
				holder.trackCountView = (TextView) contentView.findViewById(R.id.vtxt1);
				holder.durationView = (TextView) contentView.findViewById(R.id.vtxt2);
				holder.deleteView = (TextView) contentView.findViewById(R.id.vtxt3);
				break;
			}
			// The holder travels on the view's tag, so a recycled row skips the findViewById
			// lookups.
			contentView.setTag(holder);
		}
		else
		{
			holder = (PlaylistViewHolder) contentView.getTag();
		}
		
		// Set data
		PlaylistSummary item = (PlaylistSummary) items.get(position);
		holder.titleView.setText(item.title);
		holder.creatorView.setText("By " + item.ownerName);
		holder.trackCountView.setText(item.trackCount);
		if (StringUtils.isEmpty(item.duration) == false)
		{
			// A non-numeric duration makes parseInt throw NumberFormatException; for example,
			// "245" is passed to DurationFormatter as 245.
			int duration = Integer.parseInt(item.duration);
			holder.durationView.setText(DurationFormatter.format(duration));
		}
		else
		{
			holder.durationView.setText("");
		}
		
		// In the normal layout, when imageUrls is null the icons keep whatever state the recycled view had.
		if (item.imageUrls != null || type == 1)
		{
			switch (type)
			{
			case 0:
				// Set icons
				String str = null;
				// Only the first four URLs are used and any extra entries are skipped. With fewer
				// than four URLs, the remaining icons are hidden; for example, two URLs show
				// icon1 and icon2 only.
				for (int i = 0; i < 4; i++)
				{
					// Indexes past the array's end are read as an empty string instead of being
					// indexed, which avoids an out-of-bounds access.
					str = (i < item.imageUrls.length) ? item.imageUrls[i] : "";
					if (i == 0)
					{
						if (StringUtils.isEmpty(str))
						{
							holder.icon1.setVisibility(View.GONE);
						}
						else
						{
							holder.icon1.setVisibility(View.VISIBLE);
							// Glide ties the request to the fragment's lifecycle, shows the
							// placeholder while loading and on failure, and caches both source and
							// resized images on disk.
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
				break;
			case 1:
				// Set visibility
				if (item.showDelete)
				{
					// showDelete swaps the icon for the delete view. Both visibilities are set on
					// each bind because the row may be recycled from one in the other state.
					holder.icon1.setVisibility(View.GONE);
					holder.deleteView.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.icon1.setVisibility(View.VISIBLE);
					holder.deleteView.setVisibility(View.GONE);
				}
				
				// Register listeners
				holder.icon1.setOnClickListener(new PlaylistIconClickListener(this, position));
				// New listeners are created on each bind so each carries this row's position;
				// keeping the old ones would report the recycled row's former position.
				holder.deleteView.setOnClickListener(new PlaylistDeleteClickListener(this, position));
				// A tap anywhere else on the row goes to the more listener.
				holder.root.setOnClickListener(new PlaylistMoreClickListener(this, position));
				break;
			}
		}
		
		return contentView;
	}
}
