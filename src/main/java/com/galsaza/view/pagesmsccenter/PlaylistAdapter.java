/*
 * List adapter that draws CurrPlayListActivity's song queue straight from the activity's songs
 * list, one row per track with title, artist-album line, duration and a delete icon. Rows matching
 * the device's current track are tinted, using the activity's 1-based currentIndex to pick among
 * duplicates.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.ViewUtils;

import org.teleal.cling.model.c_2;

final class PlaylistAdapter extends BaseAdapter {
	final CurrPlayListActivity	activity;

	PlaylistAdapter(CurrPlayListActivity playListActivity) {
		this.activity = playListActivity;
	}

	@Override
	public final int getCount() {
		// Reads the activity's list each time, so after that list changes the view must be
		// refreshed, as the callers do with setAdapter.
		return this.activity.songs.size();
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
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(this.activity).inflate(R.layout.item_current_playing_queue,
			                                                  null);
		} else {
			view = convertView;
		}

		TextView songName = (TextView) view.findViewById(R.id.vsong_name);

		TextView singerName = (TextView) view.findViewById(R.id.vsinger_name);

		TextView duration = (TextView) view.findViewById(R.id.vduration);

		ImageView deleteImage = (ImageView) view.findViewById(R.id.vimg_del);
		deleteImage.setImageResource(R.drawable.select_icon_search_del_history);

		ViewUtils.applyStyle((ViewGroup) view);

		MusicTrack2 track = this.activity.songs.get(position);

		songName.setText(track.title);
		singerName.setText(track.artist + "-" + track.album);

		// Durations of 0 or 1 ms are left blank; others go to c_2.a in whole seconds, so 215500 ms
		// passes 215.
		if ((track.durationMs == 0L) || (track.durationMs == 1L))
			duration.setText("");
		else {
			duration.setText(c_2.a(track.durationMs / 1000L));
		}

		// A new listener per bind captures this row's position, since recycled views are rebound
		// to other positions.
		deleteImage.setOnClickListener(new DeleteSongClickListener(this, position));

		if (WAApplication.instance.activeDevice != null) {
			PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;

			String artist = status.currentAlbum.artist;
			String album = status.currentAlbum.album;
			String title = status.currentAlbum.title;

			int highlightColor = WAApplication.instance.getResources().getColor(R.color.song_title_fg);

			if (title.equals(track.title) && album.equals(track.album)
			        && artist.equals(track.artist)) {
				// currentIndex is 1-based: with index 3 of 5 songs only position 2 is tinted among
				// matches; out of range, such as 0, every matching row is tinted.
				if ((this.activity.currentIndex > 0)
				        && (this.activity.currentIndex <= this.activity.songs.size())) {
					if (position == this.activity.currentIndex - 1) {
						songName.setTextColor(highlightColor);
					} else {
						songName.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
					}
				} else {
					songName.setTextColor(highlightColor);
				}
			} else
				songName.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
		}

		return view;
	}
}
