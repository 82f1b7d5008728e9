/*
 * Shows MusicTrack2 entries in one of three layouts chosen by mode. Mode 0 shows song rows with an
 * HQ badge, duration, more button and now-playing highlight. Mode 1 shows album rows, and mode 2
 * shows rows that count comma-separated members. getView binds each row through a MusicViewHolder
 * and attaches fresh listeners that call back through the adapter's clickListener and moreListener
 * fields. Album art loads through one ImageLoader2, and the load is skipped while isScrolling()
 * returns true. setSongs and setMode do not notify, so callers must refresh the list afterwards.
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
 * 音乐展示列表
 * 
 *
 */
public final class MusicListAdapter extends BaseListAdapter {
	private Context context;
	
	/**
	 * Created once in the constructor, with a square target size taken from bottom_image_size.
	 */
	private ImageLoader2 imageLoader;
	@Override
	public ImageLoader2 getImageLoader() {
		return imageLoader;
	}

	private List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
	
	/**
	 * 0 means song rows, 1 album rows and 2 member-count rows. Any other value binds only the
	 * position tag and the row click handler.
	 */
	private int mode = 0;

	MusicMoreListener moreListener;	
	SelectionListener clickListener;


	public MusicListAdapter(Context context) {
		super();
		this.context = context;
		imageLoader = new ImageLoader2(context);
		int size = (int) context.getResources().getDimension(R.dimen.bottom_image_size);
		imageLoader.setSize(size, size);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setClickListener(SelectionListener clickListener) {
		this.clickListener = clickListener;
	}
	
	public void setMoreListener(MusicMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	public void setSongs(List<MusicTrack2> songs) {
		this.songs = songs;
	}
	
	public List<MusicTrack2> getSongs() {
		return songs;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return songs == null ? 0 : songs.size();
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
		final MusicViewHolder holder;

		if (item == null) {
			holder = new MusicViewHolder();
			item = LayoutInflater.from(context).inflate(R.layout.item_msc_search_ttpod, null);

			holder.positionTag = item.findViewById(R.id.vtag_position);
			holder.icon = (ImageView) item.findViewById(R.id.vsong_img);
			holder.durationText = (TextView) item.findViewById(R.id.vsong_duration);
			holder.moreButton = (Button) item.findViewById(R.id.vmore);
			holder.singerText = (TextView) item.findViewById(R.id.vsong_singername);
			holder.nameText = (TextView) item.findViewById(R.id.vsong_name);
			holder.rootView = item;
			item.setTag(holder);
			// adjustLayout runs only when a row is inflated, not on reuse.
			ViewUtils.adjustLayout((ViewGroup) item);
		} else {
			holder = (MusicViewHolder) item.getTag();
		}

		MusicTrack2 song = songs.get(index);
		// Stores the row index in the vtag_position view's tag.
		holder.positionTag.setTag(index);
		if (mode == 0) {
			holder.icon.setVisibility(View.GONE);
			holder.nameText.setText(song.title);
			holder.singerText.setText(song.artist + "-" + song.album);
			// A bitrate of 128 or more puts the HQ drawable to the right of the title, so 320
			// shows the badge and 96 clears it. Bounds must be set by hand because
			// setCompoundDrawables draws nothing without them. The drawables are cleared
			// explicitly for recycled rows.
			if(holder.nameText != null && song.bitrate >= 128) {
				Drawable draw = context.getResources().getDrawable(R.drawable.icon_music_hq);
				draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
				holder.nameText.setCompoundDrawables(null, null, draw, null);
			}else {
				holder.nameText.setCompoundDrawables(null, null, null, null);
			}
			if (holder.durationText != null){
				long duration = song.duration;
				// Duration is in milliseconds and is divided to whole seconds before formatting,
				// so 215000 becomes 215.
				String dur  = ModelUtil.toTimeString(duration/1000);		
				holder.durationText.setText(dur);
			}

			holder.moreButton.setEnabled(true);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
			holder.moreButton.setOnClickListener(new MusicMoreClickListener(this, index));

			if (WAApplication.instance.activeDevice != null) {
				PlayerStatus deviceStatus = WAApplication.instance.activeDevice.playerStatus;
				int fg = 0;
				// The title is highlighted only when title, album and artist all equal the
				// device's current album. Those current-album fields must be non-null.
				if (deviceStatus.currentAlbum.title.equals(song.title)
						&& deviceStatus.currentAlbum.album.equals(song.album)
						&& deviceStatus.currentAlbum.artist.equals(song.artist)) {
					fg = context.getResources().getColor(R.color.song_title_fg);
					holder.nameText.setTextColor(fg);
				} else {
					fg = context.getResources().getColor(R.color.white);
					holder.nameText.setTextColor(fg);
				}
			}
		} else if (mode == 1) {// 专辑
			holder.icon.setVisibility(View.VISIBLE);
			holder.nameText.setText(song.album);
			holder.nameText.setCompoundDrawables(null, null, null, null);
			int fg = context.getResources().getColor(R.color.white);
			holder.nameText.setTextColor(fg);
			holder.singerText.setText(song.artist + " " + (song.source=="null" ? "" : song.source));
			if (holder.durationText != null)
				holder.durationText.setText("");
			// The art load is skipped while scrolling, and the icon then shows whatever it last
			// held until a later bind.
			if (!isScrolling()) {
				imageLoader.display(song.albumArt, holder.icon, R.drawable.global_images, null);
			}
			// Album and member modes disable the more button. Only mode 0 attaches a
			// MusicMoreClickListener.
			holder.moreButton.setEnabled(false);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
		}
		else if (mode == 2) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.nameText.setText(song.title);
			holder.nameText.setCompoundDrawables(null, null, null, null);
			int fg = context.getResources().getColor(R.color.white);
			holder.nameText.setTextColor(fg);
			// Members are counted by splitting on commas, so "a,b,c" gives 3 and uses the plural
			// string. "" and "a" both give length 1 and use the singular string.
			String[] mList = song.members.split(",");
			if (mList != null) {
				if (mList.length <= 1) {
					holder.singerText.setText(String.format(context.getResources().getString(R.string.my_music_account_shou), mList.length));
				} else {
					holder.singerText.setText(String.format(context.getResources().getString(R.string.my_music_account_shous), mList.length));
				}
			} else {
				holder.singerText.setText(String.format(context.getResources().getString(R.string.my_music_account_shou), 0));
			}
			if (holder.durationText != null)
				holder.durationText.setText("");
			if (!isScrolling()) {
				imageLoader.display(song.albumArt, holder.icon, R.drawable.global_images, null);
			}
			holder.moreButton.setEnabled(false);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
		}

		// The handler is replaced on every bind so its captured index matches the row's current
		// position.
		holder.rootView.setOnClickListener(new RowClickListener(this, index));

		return item;
	}
}
