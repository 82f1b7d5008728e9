/*
 * Renders search results as rows with a title, an artist-album line, a duration text and a more
 * button, and adds an HQ badge at bitrate 128 or above. tracks starts as an empty list, so the
 * adapter can be drawn before setTracks. setTracks must not be given null, because getCount calls
 * size() directly. The playing track is found by comparing title, album and artist with the active
 * device's currentAlbum. Row and more-button taps go through SearchResultClickListener and
 * SearchMoreClickListener, which read the listener fields only when tapped.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultAdapter extends ImageBaseAdapter {
	
	Context context = null;
	/**
	 * Starts empty, so getCount returns 0 until setTracks supplies a list.
	 */
	List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
	OnSearchItemClickListener listener = null;
	OnSearchMoreClickListener moreListener = null;

	public SearchResultAdapter(Context context) {
		this.context = context;
	}
	
	public List<MusicTrack2> getTracks() {
		return tracks;
	}

	public void setOnItemClickListener(OnSearchItemClickListener listener) {
		this.listener = listener;
	}
	
	public void setOnMoreClickListener(OnSearchMoreClickListener listener) {
		this.moreListener = listener;
	}
	
	public void setTracks(List<MusicTrack2> tracks) {
		this.tracks = tracks;
	}

	public int getCount() {
		return tracks.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder holder = null;
		if(convertView == null) {
			holder = new SearchResultViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_msc_search_ttpod, null);
			holder.moreButton = (Button)convertView.findViewById(R.id.vmore);
			holder.artist = (TextView)convertView.findViewById(R.id.vsong_singername);
			holder.title = (TextView)convertView.findViewById(R.id.vsong_name);
			holder.duration = (TextView)convertView.findViewById(R.id.vsong_duration);
			holder.root = convertView;
			
			convertView.setTag(holder);
			
			// The font is applied once, at inflation; recycled rows already carry it.
			ViewUtils.applyFont((ViewGroup)convertView);
		} else {
			holder = (SearchResultViewHolder)convertView.getTag();
		}
		
		MusicTrack2 song = tracks.get(position);
		
		holder.moreButton.setVisibility(View.VISIBLE);
		holder.title.setText(song.title);
		
		
		// For example, bitrate 320 puts icon_music_hq to the right of the title, while bitrate 96
		// clears the slot so a reused row drops an old badge.
		if(holder.title!=null && song.bitrate>=128) {
			Drawable d = context.getResources().getDrawable(R.drawable.icon_music_hq);
			// setCompoundDrawables uses the drawable's bounds as given, so they are set to its
			// minimum size first.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			holder.title.setCompoundDrawables(null, null, d, null);
		} else {
			holder.title.setCompoundDrawables(null, null, null, null);
		}
		
		// String concatenation shows a null artist or album as the text null.
		holder.artist.setText(song.artist+"-"+song.album);
		
		// Integer division on long drops the remainder before the helper is called; for example,
		// 215999 becomes 215.
		holder.duration.setText(org.teleal.cling.model.c_2.a(song.duration / 1000L));
		if(WAApplication.instance.activeDevice != null) {
			PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
			int textHightlight = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
			// All three fields must match exactly, case included. equals is called on
			// currentAlbum's fields, so those fields must be non-null.
			if(playerStatus.currentAlbum.title.equals(song.title) && playerStatus.currentAlbum.album.equals(song.album)
					&& playerStatus.currentAlbum.artist.equals(song.artist)) {
			holder.title.setTextColor(textHightlight);
			} else {
				holder.title.setTextColor(context.getResources().getColor(R.color.white));
			}			
		}
		
		holder.root.setOnClickListener(new SearchResultClickListener(this, position));
		
		// The enabled state, background and listener are reset on every bind, so a recycled row
		// never keeps the previous row's settings.
		holder.moreButton.setEnabled(true);
		holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
		holder.moreButton.setOnClickListener(new SearchMoreClickListener(this, position));
		return convertView;
	}

}
