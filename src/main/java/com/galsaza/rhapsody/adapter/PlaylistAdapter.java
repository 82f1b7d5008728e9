package com.galsaza.rhapsody.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;

import java.util.List;

/**
 * Playlist rows (the member's playlists, search results): the playlist's name and track count.
 */
public final class PlaylistAdapter extends BaseAdapter {
	private List<Playlist> items;

	public PlaylistAdapter(Context context, List<Playlist> items) {
		this.items = items;
	}

	public PlaylistAdapter(Fragment fragment) {
	}

	public void setData(List<Playlist> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.rhapsody_search_item2, null);
		}
		Playlist playlist = items.get(position);
		((TextView) convertView.findViewById(R.id.vtxt1)).setText(playlist.name);
		((TextView) convertView.findViewById(R.id.vtxt2)).setText(String.valueOf(playlist.trackCount));
		return convertView;
	}
}
