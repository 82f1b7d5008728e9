/*
 * Binds MusicTrack2 entries to song rows in one of three layouts chosen by displayMode.
 * matchAlbumArt can fill in track imageUrl values from DataModel's album-art table. The layout is
 * picked only when a row is inflated, so setDisplayMode belongs before the first draw; recycled
 * rows keep the layout they were built with. The mode field switches the title, the subtitle and
 * the more button between the normal track view and two ItemMode variants. Row taps reach
 * itemListener through SongItemClickListener, and more-button taps reach moreListener through
 * SongMoreClickListener2.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.ImageCache;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DataModel;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.AccountUtils;
import com.galsaza.utils.DeviceUtils;
import com.galsaza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SongListAdapter2 extends ImageBaseAdapter {

	Context context = null;
	List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
	SongActionListener moreListener = null;
	OnSongItemClickListener itemListener = null;
	ImageLoader2 imageLoader = null;

	/**
	 * Read only when a row is inflated, so a later change affects only newly inflated rows.
	 */
	int displayMode = SongListMode.MODE_LIST;

	/**
	 * MODE_SINGLE shows the more button; any other value hides it but keeps its space.
	 */
	int moreButtonMode = ViewMode.MODE_SINGLE;

	/**
	 * Compared with ItemMode.ssid and ItemMode.owner in getView. Any other value gives the normal
	 * row with an active more button.
	 */
	int mode;
	
	/**
	 * Filled by matchAlbumArt with urls already carrying the account id; keys holds the same keys
	 * as an array.
	 */
	Map<String, String> sourceUrls;
	String[] keys;

	Handler handler = new Handler();
	
	/**
	 * For each track, takes the text after the last slash of sourceUrl and looks for the first
	 * key, in the map's iteration order, that contains it. On a match it copies that key's url
	 * into imageUrl; tracks without a match keep their imageUrl. For example, a sourceUrl ending
	 * in /1234 gives 1234, and a key such as abc1234 matches. A sourceUrl with no slash is used
	 * whole, because lastIndexOf returns -1 and substring(0) keeps everything.
	 */
	public void matchAlbumArt() {
		DataModel dataModel = DataModel.getInstance();
		String accountId = AccountUtils.getAccountId(this.context);
		// the stored urls hold "##" where the account id belongs
		Map<String, String> urls = new HashMap<String, String>();
		// The rewritten urls go into a new map, so dataModel.albumArtUrls itself keeps its
		// original strings.
		for(String urlKey : dataModel.albumArtUrls.keySet().toArray(new String[]{})) {
			urls.put(urlKey, dataModel.albumArtUrls.get(urlKey).replace("##", accountId));
		}
		sourceUrls = urls;
		keys = sourceUrls.keySet().toArray(new String[]{});
		// The loop bound comes from getCount, which returns 0 for a null list.
		int count = getCount();
		for(int i=0; i<count; i++) {
			MusicTrack2 t = tracks.get(i);
			String sourceUrl = t.sourceUrl;
			String decodeUrl = sourceUrl.substring(sourceUrl.lastIndexOf("/")+1);
			// key is declared outside the inner loop so the matching key is still available after
			// the break.
			String key = "";
			boolean found = false;
			for(int j=0; j<keys.length; j++) {
				key = keys[j];
				if(key.contains(decodeUrl)) {
					found = true;
					break;
				}
			}
			if(found) {
				t.imageUrl = sourceUrls.get(key);
			}
		}
	}

	public SongListAdapter2(Context context) {
		this.context = context;
	}

	public List<MusicTrack2> getTracks() {
		return tracks;
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
	}

	public void setMoreListener(SongActionListener listener) {
		this.moreListener = listener;
	}

	public void setItemListener(OnSongItemClickListener listener) {
		this.itemListener = listener;
	}

	public void setTracks(List<MusicTrack2> tracks) {
		this.tracks = tracks;
	}

	public void setMoreButtonMode(int mode) {
		moreButtonMode = mode;
	}

	public int getCount() {
		// A null track list counts as zero rows instead of failing.
		if (tracks == null)
			return 0;
		else
			return tracks.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SongViewHolder2 holder = null;
		if (convertView == null) {
			holder = new SongViewHolder2(this);
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			// MODE_LIST inflates a layout with a cover, MODE_GRID one with a duration field, and
			// any other value a third layout with neither. Holder fields that are not looked up
			// stay null and are skipped by the null checks below.
			if (displayMode == SongListMode.MODE_LIST) {
				convertView = layoutInflater.inflate(R.layout.item_msc_search, null);
				holder.cover = (ImageView) convertView.findViewById(R.id.vsong_img);
			} else if (displayMode == SongListMode.MODE_GRID) {
				convertView = layoutInflater.inflate(R.layout.item_msc_search_ttpod, null);
				holder.duration = (TextView) convertView.findViewById(R.id.vsong_duration);
			} else {
				convertView = layoutInflater.inflate(R.layout.item_msc_search_third, null);
			}
			holder.moreButton = (Button) convertView.findViewById(R.id.vmore);
			holder.artist = (TextView) convertView.findViewById(R.id.vsong_singername);
			holder.title = (TextView) convertView.findViewById(R.id.vsong_name);
			holder.root = convertView;
			convertView.setTag(holder);			
			ViewUtils.applyFont((ViewGroup)convertView);
		} else {
			holder = (SongViewHolder2) convertView.getTag();
		}

		MusicTrack2 song = tracks.get(position);
		holder.title.setText(song.title);
		
		String src = song.artist;
		// Only an artist equal to tunein, in any case, is replaced, and only when DeviceUtils
		// reports TuneIn enabled; otherwise the stored artist is shown.
		if(src.equalsIgnoreCase("tunein")) {
			if(DeviceUtils.isTuneInEnabled()) {
				src = context.getString(R.string.title_tune);
			}
		}
		
		holder.artist.setText(src);

		if (moreButtonMode == ViewMode.MODE_SINGLE)
			holder.moreButton.setVisibility(View.VISIBLE);
		else
			holder.moreButton.setVisibility(View.INVISIBLE);

		// The HQ badge is set or cleared only in grid mode, using the same 128 bitrate threshold
		// as SearchResultAdapter.
		if (displayMode == SongListMode.MODE_GRID) {
			if (holder.title != null && song.bitrate >= 128) {
				Drawable d = context.getResources().getDrawable(R.drawable.icon_music_hq);
				d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
				holder.title.setCompoundDrawables(null, null, d, null);
			} else {
				holder.title.setCompoundDrawables(null, null, null, null);
			}
		}
		if (holder.cover != null) {
			String coverUrl = song.coverUrl;
			holder.cover.getTag();
			// When the check on coverUrl passes, the url is stored as the cover's tag and a new
			// ImageCache draws the track. Otherwise imageUrl is loaded with global_images as the
			// placeholder, or only the placeholder is shown when there is no imageLoader.
			if (org.teleal.cling.support.c.a.e.b.f(coverUrl)) {
				holder.cover.setTag(coverUrl);
				ImageCache cache = ImageCache.newInstance();
				cache.display(song, holder.cover);
				
			} else {
				if (imageLoader != null) {
					imageLoader.display(song.imageUrl,
							holder.cover, R.drawable.global_images, null);
				} else {
					holder.cover.setImageResource(R.drawable.global_images);
				}
			}
		}
		// Only the grid layout has a duration view; the value is divided by 1000 the same way as
		// in SearchResultAdapter.
		if (holder.duration != null) {
			holder.duration.setText(org.teleal.cling.model.c_2.a(song.duration / 1000L));
		}
		// In ssid mode the title shows the artist and the subtitle shows the track number as text,
		// so 7 becomes "7". Both special modes disable the more button and give it the local-more
		// background without attaching a listener.
		if (mode == ItemMode.ssid) {
			holder.title.setText(tracks.get(position).artist);
			holder.artist.setText(
					"" + tracks.get(position).trackNumber);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
			holder.moreButton.setEnabled(false);
		} else if (mode == ItemMode.owner) {
			holder.title.setText(tracks.get(position).album);
			holder.artist.setText(
					tracks.get(position).artist);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
			holder.moreButton.setEnabled(false);
		} else {
			// Only the default mode re-enables the button and attaches SongMoreClickListener2, so
			// a row reused from a special mode becomes active again.
			holder.moreButton.setEnabled(true);
			holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
			holder.moreButton.setOnClickListener(new SongMoreClickListener2(this, position));
		}		
		
		// The highlight check compares the track's own title, album and artist, not the text
		// shown, which the special modes may have replaced.
		if(WAApplication.instance.activeDevice != null) {
			PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
			int textHightlight = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
			if(playerStatus.currentAlbum.title.equals(song.title) && playerStatus.currentAlbum.album.equals(song.album)
					&& playerStatus.currentAlbum.artist.equals(song.artist)) {
				holder.title.setTextColor(textHightlight);
			} else {
				holder.title.setTextColor(context.getResources().getColor(R.color.white));
			}			
		}

		// A new row listener on each bind carries the current position into SongItemClickListener.
		holder.root.setOnClickListener(new SongItemClickListener(this, position));
		return convertView;
	}

}
