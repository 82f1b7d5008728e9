/*
 * Binds play-history tracks to rows that show the title, the artist and a more button. The track
 * whose sourceUrl matches the active device's album cover string is highlighted. setTracks must be
 * called before drawing, since getCount and getView read the list without a null check. Each bind
 * attaches two listeners that carry the position: a row tap reaches moreListener through
 * PlayHistoryItemClickListener, and a more-button tap reaches itemListener through
 * PlayHistoryMoreClickListener. Both listener fields are read at tap time.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;

import java.util.List;

public final class PlayHistoryAdapter extends ImageBaseAdapter {
	
	Context context = null;
	List<MusicTrack2> tracks;	
	ImageLoader2 imageLoader;
	
	OnPlayHistoryItemClickListener itemListener = null;
	OnPlayHistoryMoreClickListener moreListener = null;	
	
	public PlayHistoryAdapter(Context context) {
		this.context = context;		
		imageLoader = new ImageLoader2(context);
	}

	public List<MusicTrack2> getTracks() {
		return tracks;
	}
	
	public void setMoreListener(OnPlayHistoryMoreClickListener moreListener) {
		this.moreListener = moreListener;
	}
	
	public void setItemListener(OnPlayHistoryItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	public void setTracks(List<MusicTrack2> tracks) {
		this.tracks = tracks;
	}
	
	@Override
	protected final void finalize() throws Throwable {
		// Any exception from the static release is swallowed so that super.finalize always runs.
		try {
			if(imageLoader!=null) {
				ImageLoader2.release();
			}
		} catch(Exception e) {
		}
		super.finalize();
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
		PlayHistoryViewHolder holder = null;
		if(convertView == null) {
			holder = new PlayHistoryViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_music_play_history, null);			
			holder.moreButton = (ImageView)convertView.findViewById(R.id.vmore);
			holder.title = (TextView)convertView.findViewById(R.id.vsong_name);
			holder.artist = (TextView)convertView.findViewById(R.id.vsinger);			
			holder.cover = (ImageView)convertView.findViewById(R.id.vIcon);
			convertView.setTag(holder);		
		} else {
			holder = (PlayHistoryViewHolder)convertView.getTag();
		}
		// Reassigned on every bind, not only at inflation, so root is always the view being
		// returned.
		holder.root = convertView;
		
		MusicTrack2 song = tracks.get(position);		
		holder.moreButton.setImageResource(R.drawable.select_icon_search_more);
		holder.title.setText(song.title);
		holder.artist.setText(song.artist);		
		// The cover stays GONE on every row, while the image request below still targets it.
		holder.cover.setVisibility(View.GONE);
		
		if(WAApplication.instance.activeDevice != null) {
			PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
			// The highlight color comes from the application's resources and the normal color from
			// the adapter's context; both are set on each bind so reused rows lose an old
			// highlight.
			int textHightlight = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
			if(playerStatus.getAlbumCover().trim().equals(song.sourceUrl.trim()))
				holder.title.setTextColor(textHightlight);
			else
				holder.title.setTextColor(context.getResources().getColor(R.color.white));
		}		
		
		if(imageLoader != null) {
			imageLoader.display(song.imageUrl, holder.cover, getDefaultImageRes(), null);
		}
		
		// New listeners on each bind make a recycled row report its new position.
		holder.moreButton.setOnClickListener(new PlayHistoryMoreClickListener(this, position));
		
		holder.root.setOnClickListener(new PlayHistoryItemClickListener(this, position));
		return convertView;
	}

}
