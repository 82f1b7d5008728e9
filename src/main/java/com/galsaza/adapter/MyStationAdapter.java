/*
 * Shows MusicTrack2 entries as rows with a title, a cover and a more button. setTracks must run
 * before the list is drawn, since getCount reads the list without a check. Each bind attaches a
 * new MyStationClickListener holding the row position, which forwards more-button taps to the
 * listener set with setOnItemClickListener. The title is highlighted when the active device's
 * album cover string equals the track's sourceUrl.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.List;

public final class MyStationAdapter extends ImageBaseAdapter {

	ImageLoader2 imageLoader = null;
	private Context context = null;
	List<MusicTrack2> tracks = null;
	/**
	 * Read by MyStationClickListener at tap time, so a listener set after rows are drawn still
	 * takes effect.
	 */
	OnMyStationClickListener listener = null;

	public MyStationAdapter(Context context) {
		this.context = context;
		imageLoader = new ImageLoader2(context);
	}

	public List<MusicTrack2> getTracks() {
		return tracks;
	}

	public void setOnItemClickListener(OnMyStationClickListener listener) {
		this.listener = listener;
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
		MyStationViewHolder holder = null;
		if (convertView == null) {
			holder = new MyStationViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_tunein_mystation, null);
			holder.cover = (ImageView) convertView
					.findViewById(R.id.bar_cover);
			holder.title = (TextView) convertView
					.findViewById(R.id.bar_title);
			holder.moreButton = (ImageView) convertView
					.findViewById(R.id.vmore);
			convertView.setTag(holder);
		} else {
			holder = (MyStationViewHolder) convertView.getTag();
		}

		MusicTrack2 song = tracks.get(position);
		holder.title.setText(song.title);

		holder.moreButton.setImageResource(R.drawable.select_icon_msc_preset);
		// When AppConfig.edtPassword is true the button is hidden but keeps its space (INVISIBLE,
		// not GONE).
		if(AppConfig.edtPassword)
			holder.moreButton.setVisibility(View.INVISIBLE);
		else
			holder.moreButton.setVisibility(View.VISIBLE);
		
		// A new listener on each bind captures the current position, because a recycled row may
		// now show another track.
		holder.moreButton.setOnClickListener(new MyStationClickListener(this,
				position));
		
		// Without an active device the title color is not set at all.
		if(WAApplication.instance.activeDevice != null) {
			// Both strings are trimmed, so surrounding whitespace does not prevent a match.
			if(WAApplication.instance.activeDevice.playerStatus.getAlbumCover().trim().equals(song.sourceUrl.trim()))
				holder.title.setTextColor(context.getResources().getColor(R.color.song_title_fg));
			else
				holder.title.setTextColor(context.getResources().getColor(R.color.white));
		}			

		if (imageLoader != null) {
			imageLoader.display(song.imageUrl, holder.cover, getDefaultImageRes(), null);
		}
		return convertView;
	}

}
