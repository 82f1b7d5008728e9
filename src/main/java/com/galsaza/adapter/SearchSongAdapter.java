/*
 * Shows MusicTrack2 search results in two modes. Mode 0 shows song rows with an HQ badge,
 * duration, more button and now-playing highlight, and mode 1 shows album rows with art. Rows
 * reuse a SearchViewHolder from the view tag. Each bind attaches a new SongMoreClickListener and
 * ItemClickListener, which read the package-visible songs, moreListener and positionListener
 * fields at click time. Unlike MusicListAdapter, art loads whether or not the list is scrolling
 * and comes from albumArtUri.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.ViewUtils;

import org.teleal.cling.model.ModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐搜索列表
 * 
 * 
 */
public final class SearchSongAdapter extends ImageBaseAdapter {

	Context context;

	/**
	 * Starts empty. setSongs stores the caller's reference and does not notify the view.
	 */
	List<MusicTrack2> songs = new ArrayList<MusicTrack2>();

	/**
	 * 0 means song rows and 1 album rows. Any other value binds only the row click handler.
	 */
	int mode = 0;

	PositionClickListener positionListener;
	SongMoreListener moreListener;

	private ImageLoader2 imageLoader;

	public SearchSongAdapter(Context context) {
		super();
		this.context = context;
		imageLoader = new ImageLoader2(context);
		int size = (int) context.getResources().getDimension(
				R.dimen.bottom_image_size);
		imageLoader.setSize(size, size);
	}

	public List<MusicTrack2> getSongs() {
		return songs;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setPositionListener(PositionClickListener positionListener) {
		this.positionListener = positionListener;
	}

	public void setMoreListener(SongMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	public void setSongs(List<MusicTrack2> songs) {
		this.songs = songs;
	}

	@Override
	public int getCount() {
		// songs must not be null, because there is no guard here.
		return songs.size();
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View item, ViewGroup parent) {
		final SearchViewHolder holder;

		if (item == null) {
			holder = new SearchViewHolder(this);
			item = LayoutInflater.from(context).inflate(
					R.layout.item_msc_search_ttpod, null);

			holder.icon = (ImageView) item.findViewById(R.id.vsong_img);
			holder.moreButton = (Button) item.findViewById(R.id.vmore);
			holder.singerText = (TextView) item
					.findViewById(R.id.vsong_singername);
			holder.nameText = (TextView) item.findViewById(R.id.vsong_name);
			holder.durationText = (TextView) item.findViewById(R.id.vsong_duration);
			holder.rootView = item;

			item.setTag(holder);
			ViewUtils.adjustLayout((ViewGroup) item);
		} else {
			holder = (SearchViewHolder) item.getTag();
		}

		MusicTrack2 song = songs.get(index);
		if (mode == 0) {
			holder.icon.setVisibility(View.GONE);
			holder.nameText.setText(song.title);
			holder.singerText.setText(song.artist + "-" + song.album);
			// Uses the same 128 bitrate threshold as the other song list. Bounds are set by hand
			// because setCompoundDrawables needs them.
			if(holder.nameText != null && song.bitrate >= 128) {
				Drawable draw = context.getResources().getDrawable(R.drawable.icon_music_hq);
				draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
				holder.nameText.setCompoundDrawables(null, null, draw, null);
			}else {
				holder.nameText.setCompoundDrawables(null, null, null, null);
			}
			if (holder.durationText != null){
				long duration = song.duration;
				// Duration is converted from milliseconds to whole seconds before formatting, so
				// 215000 becomes 215.
				String dur  = ModelUtil.toTimeString(duration/1000);		
				holder.durationText.setText(dur);
				
			}

			holder.moreButton.setEnabled(true);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
			holder.moreButton.setOnClickListener(new SongMoreClickListener(this, index));

			if (WAApplication.instance.activeDevice != null) {
				PlayerStatus deviceStatus = WAApplication.instance.activeDevice.playerStatus;
				// The highlight colour is fetched first and replaced with white when there is no
				// match. All three fields must match, so the same title on a different album stays
				// white.
				int fg = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
				if (deviceStatus.currentAlbum.title.equals(song.title)
						&& deviceStatus.currentAlbum.album.equals(song.album)
						&& deviceStatus.currentAlbum.artist
								.equals(song.artist)) {
					holder.nameText.setTextColor(fg);
				} else {
					fg = context.getResources().getColor(R.color.white);
					holder.nameText.setTextColor(fg);
				}
			}
		} else if (mode == 1) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.nameText.setText(song.album);
			holder.nameText.setCompoundDrawables(null, null, null, null);
			int fg = context.getResources().getColor(R.color.white);
			holder.nameText.setTextColor(fg);
			holder.singerText.setText(song.artist + " " + song.source);
			if (holder.durationText != null)
				holder.durationText.setText("");
			// Loads album art from albumArtUri on every bind, with global_images as the
			// placeholder.
			imageLoader.display(song.albumArtUri, holder.icon, R.drawable.global_images, null);
			holder.moreButton.setEnabled(false);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
		}

		// A fresh handler is attached on each bind so the captured index follows row recycling.
		holder.rootView.setOnClickListener(new ItemClickListener(this, index));

		return item;
	}

}
