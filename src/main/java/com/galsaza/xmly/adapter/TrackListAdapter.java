/*
 * Renders MusicTrack2 entries, each cast to XimalayaItem, as item_xmly_anchor_detail rows and
 * marks the row matching the active device's current album. getView reuses a cached
 * TrackViewHolder, writes the title, duration and author, and loads the cover when the list is not
 * scrolling. It wires the more button to TrackPlayClickListener, which reports to the
 * TrackSelectListener, and the row root to TrackMoreClickListener, which reports to the
 * TrackMoreListener. The highlight state comes from the shared WAApplication instance on each
 * bind.
 */
package com.galsaza.xmly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ximalaya.XimalayaItem;

import java.util.ArrayList;
import java.util.List;

public final class TrackListAdapter extends BaseListAdapter {
	private Context context = null;
	List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
	TrackSelectListener itemListener;
	TrackMoreListener moreListener;

	public TrackListAdapter(Context context) {
		super();
		this.context = context;
	}

	public final void setItemListener(TrackSelectListener itemListener) {
		this.itemListener = itemListener;
	}

	public final void setMoreListener(TrackMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	public final void setTracks(List<MusicTrack2> tracks) {
		this.tracks = tracks;
	}

	public final List<MusicTrack2> getTracks() {
		return tracks;
	}

	@Override
	public final int getCount() {
		return (tracks == null) ? 0 : tracks.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TrackViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new TrackViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_xmly_anchor_detail, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.vicon);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.vtitle);
			viewHolder.playCountView = (TextView) convertView
					.findViewById(R.id.vnum);
			viewHolder.updateTimeView = (TextView) convertView
					.findViewById(R.id.vupdtime);
			viewHolder.moreButton = (Button) convertView
					.findViewById(R.id.vmore);
			viewHolder.rootView = convertView;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TrackViewHolder) convertView.getTag();
		}

		// An element that is not a XimalayaItem makes this cast throw ClassCastException.
		XimalayaItem item = (XimalayaItem) tracks.get(position);
		viewHolder.moreButton.setVisibility(View.VISIBLE);
		viewHolder.titleView.setTag(position);
		viewHolder.titleView.setText(item.title);
		// The play-count label is paired with the duration and the update label with the author,
		// each joined by one space.
		viewHolder.playCountView.setText(context.getResources().getString(
				R.string.txt_xmly_play_count)
				+ " " + item.duration);
		viewHolder.updateTimeView.setText(context.getResources().getString(
				R.string.Last_update)
				+ " " + item.author);

		// The placeholder is the fixed global_images drawable, not getPlaceholderResId; while the
		// list is scrolling no load starts, and the reused icon stays as it was.
		if (!isScrolling() && imageLoader != null) {
			imageLoader.displayImage(item.coverUrl, viewHolder.icon,
					R.drawable.global_images, null);
		}

		viewHolder.moreButton.setOnClickListener(new TrackPlayClickListener(
				this, position));
		viewHolder.rootView.setOnClickListener(new TrackMoreClickListener(this,
				position));

		// Without an active device, the title color is left as the reused row had it. A match
		// needs title, id and artist all equal; for example, the same title and id with a
		// different artist still gives white. The album fields are called with equals, so they
		// must be non-null.
		if (WAApplication.instance.activeDevice != null) {
			PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
			if (playerStatus.currentAlbum.title.equals(item.title)
					&& playerStatus.currentAlbum.id.equals(item.id)
					&& playerStatus.currentAlbum.artist.equals(item.artist)) {
				viewHolder.titleView.setTextColor(WAApplication.instance
						.getResources().getColor(R.color.song_title_fg));
			} else {
				viewHolder.titleView.setTextColor(WAApplication.instance
						.getResources().getColor(R.color.white));
			}
		}

		return convertView;
	}
}
