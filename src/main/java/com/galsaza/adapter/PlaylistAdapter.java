/*
 * Binds each playlist in the caller's list to one editable row. getView fills the name and a
 * pluralised song count. It then gives the row's rename and delete buttons fresh
 * PlaylistRowListener objects, which route the tap through the adapter's actionListener.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.Playlist;

import java.util.List;

/**
 * The playlists (music folders) of my music in edit mode: each row shows a playlist's name and
 * song count, with a rename and a delete button that go to the PlaylistActionListener. The list
 * is kept by reference, so the caller's changes show after notifyDataSetChanged.
 */
public final class PlaylistAdapter extends BaseAdapter {
	private final Context context;
	private final List<Playlist> playlists;
	/**
	 * Package-private so that PlaylistRowListener can read it at tap time; a listener set after
	 * the rows are bound is still the one that is used.
	 */
	PlaylistActionListener actionListener;

	public PlaylistAdapter(Context context, List<Playlist> playlists, ListView listView) {
		this.context = context;
		this.playlists = playlists;
	}

	public final void setActionListener(PlaylistActionListener listener) {
		this.actionListener = listener;
	}

	public final List<Playlist> getPlaylists() {
		return playlists;
	}

	@Override
	public final int getCount() {
		return playlists.size();
	}

	@Override
	public final Object getItem(int position) {
		return playlists.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row keeps its inflated views, so only a new row is inflated here. Every
			// field below is set again on each bind, so no text from a former playlist stays
			// behind.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_music_playlist_edit, null);
		}
		Playlist playlist = playlists.get(position);
		((TextView) convertView.findViewById(R.id.vname)).setText(playlist.name);
		// Only counts above one take the plural text, so a count of 3 uses my_music_account_shous,
		// and both 1 and 0 use my_music_account_shou.
		int format = playlist.count > 1 ? R.string.my_music_account_shous : R.string.my_music_account_shou;
		((TextView) convertView.findViewById(R.id.vnums)).setText(String.format(context.getString(format), playlist.count));
		// New listeners are made on every bind so that a recycled row's buttons carry the position
		// it shows now, not the position it was first made for.
		convertView.findViewById(R.id.vrename).setOnClickListener(new PlaylistRowListener(this, position, false));
		convertView.findViewById(R.id.vdelete).setOnClickListener(new PlaylistRowListener(this, position, true));
		return convertView;
	}
}
