/*
 * Renders MusicTrack2 entries, each cast to XimalayaItem, as item_xmly_anchor_detail rows with a
 * visible more button. It highlights the row that matches the active device's current album.
 * getView reuses a cached PlaylistViewHolder, fills in the title, duration, author and cover, and
 * then wires two handlers. The more button reports to the PlaylistSelectListener, and the row root
 * reports to the PlaylistMoreListener. The highlight reads the shared WAApplication instance on
 * every bind.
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

public final class PlaylistAdapter extends BaseListAdapter {
	private Context context = null;
	List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
	/**
	 * Invoked with the position and the track list when the more button is tapped.
	 */
	PlaylistSelectListener itemListener;
	/**
	 * Invoked with only the position when the row root is tapped.
	 */
	PlaylistMoreListener moreListener;

	public PlaylistAdapter(Context context) {
		super();
		this.context = context;
	}

	public final void setItemListener(PlaylistSelectListener itemListener) {
		this.itemListener = itemListener;
	}

	public final void setMoreListener(PlaylistMoreListener moreListener) {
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
		PlaylistViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PlaylistViewHolder();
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
			viewHolder = (PlaylistViewHolder) convertView.getTag();
		}

		// Every element must be a XimalayaItem, or this cast throws ClassCastException.
		XimalayaItem item = (XimalayaItem) tracks.get(position);
		viewHolder.moreButton.setVisibility(View.VISIBLE);
		viewHolder.titleView.setTag(position);
		viewHolder.titleView.setText(item.title);
		// The play-count label is followed by the item's duration, and the update label is
		// followed by the author.
		viewHolder.playCountView.setText(context.getResources().getString(
				R.string.txt_xmly_play_count)
				+ " " + item.duration);
		viewHolder.updateTimeView.setText(context.getResources().getString(
				R.string.Last_update)
				+ " " + item.author);

		if (!isScrolling() && imageLoader != null)
			imageLoader.displayImage(item.coverUrl, viewHolder.icon,
					getPlaceholderResId(), null);

		viewHolder.moreButton.setOnClickListener(new PlaylistItemClickListener(
				this, position));
		viewHolder.rootView.setOnClickListener(new PlaylistMoreClickListener(
				this, position));

		// With no active device, the title color is not set here, so a reused row keeps its
		// previous color. The album fields are called with equals, so they must be non-null.
		// Example: if title, id and artist all equal this item's, the title uses song_title_fg; if
		// any one differs, the title is white.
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
