/*
 * Binds a list of MusicTrack2 to rows, reusing recycled rows and attaching a fresh
 * ContentRowListener for the current position on every bind. The tap callback is read from the
 * adapter at the moment a row is tapped.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of a playable list (PlayableListFragment): a row per track with its title and
 * artist; a tap goes to the ItemClickCallback with the row's position.
 */
public final class ContentAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * May be replaced by null through setItems; getCount then reports 0.
	 */
	private List<MusicTrack2> items = new ArrayList<MusicTrack2>();
	DataLoadListener playlistUpdateListener;
	ItemClickCallback playIndexListener;

	public ContentAdapter(Context context) {
		this.context = context;
	}

	public final void setPlaylistUpdateListener(DataLoadListener listener) {
		this.playlistUpdateListener = listener;
	}

	public final void setPlayIndexListener(ItemClickCallback listener) {
		this.playIndexListener = listener;
	}

	public final List<MusicTrack2> getItems() {
		return items;
	}

	public final void setItems(List<MusicTrack2> items) {
		// Keeps the caller's list itself, without copying, so later changes to it show when rows
		// next bind.
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is given; recycled rows are rebound below.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_media_server_detail_cxt, null);
		}
		MusicTrack2 track = items.get(position);
		((TextView) convertView.findViewById(R.id.vsong_name)).setText(track.title);
		((TextView) convertView.findViewById(R.id.vsong_singername)).setText(track.artist);
		// Replaced on each bind, so a recycled row reports its new position, not the old one.
		convertView.setOnClickListener(new ContentRowListener(this, position));
		return convertView;
	}
}
