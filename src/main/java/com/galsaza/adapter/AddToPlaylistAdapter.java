/*
 * Fills one list row per Playlist with its name, a song-count text and a cover image. setPlaylists
 * must be called before the list asks for getCount or getView, since both read the list without a
 * null check. Rows are reused through an AddToPlaylistViewHolder kept as the view's tag. Covers
 * come from the ImageLoader2 created in the constructor, or from a bundled placeholder when the
 * playlist has no cover track.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.Playlist;

import java.util.List;

public final class AddToPlaylistAdapter extends ImageBaseAdapter {
	
	private Context context = null;
	private List<Playlist> playlists = null;	
	/**
	 * Created in the constructor. getView skips image loading when it is null, and finalize calls
	 * the static release only when it is set.
	 */
	ImageLoader2 imageLoader = null;

	public AddToPlaylistAdapter(Context context) {
		this.context = context;
		imageLoader = new ImageLoader2(context);
	}
	
	public List<Playlist> getPlaylists() {
		return playlists;
	}

	public void setPlaylists(List<Playlist> playlists) {
		this.playlists = playlists;
	}

	public int getCount() {
		return playlists.size();
	}

	/**
	 * Returns the position itself, not the Playlist, so callers must index getPlaylists()
	 * themselves.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	protected final int getDefaultImageRes() {
		return R.drawable.icon_no_album;
	}
	
	@Override
	protected final void finalize() throws Throwable {
		// Runs when the adapter is garbage collected; any exception from the release is swallowed
		// so super.finalize still runs.
		try {
			if(imageLoader!=null) {
				ImageLoader2.release();
			}
		} catch(Exception e) {
		}
		super.finalize();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AddToPlaylistViewHolder holder = null;
		// A row is inflated only when no recycled view is offered; otherwise the holder in its tag
		// gives the child views without another lookup.
		if(convertView == null) {
			holder = new AddToPlaylistViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_music_add2playlist, null);
			holder.cover = (ImageView)convertView.findViewById(R.id.vicon);
			holder.name = (TextView)convertView.findViewById(R.id.vname);
			holder.count = (TextView)convertView.findViewById(R.id.vnums);
			convertView.setTag(holder);
		} else {
			holder = (AddToPlaylistViewHolder)convertView.getTag();
		}
		
		// The color is set on every bind because a reused row keeps whatever was set on it before.
		holder.name.setTextColor(context.getResources().getColor(R.color.white));
		Playlist pl = playlists.get(position);
		holder.name.setText(pl.name);
				
		// Counts below 2, including 0, use the single-song string. For example, count 0 formats
		// txt_one_song with 0, and count 5 formats txt_many_songs with 5.
		if(pl.count < 2) {
			holder.count.setText( String.format(context.getResources().getString(R.string.txt_one_song), pl.count) );
		} else if(pl.count >= 2) {
			holder.count.setText(String.format(context.getResources().getString(R.string.txt_many_songs), pl.count));
		}
		
		MusicTrack2 song = pl.getCoverTrack();
		// With no cover track, the placeholder is decoded straight from the application's
		// resources rather than through the loader.
		if(song == null) {			
			holder.cover.setImageBitmap(BitmapFactory.decodeResource(WAApplication.instance.getResources() , R.drawable.icon_no_album));
		} else {
			// When the check on coverUrl passes, the whole track goes to displayTrack; otherwise
			// only imageUrl is loaded. Both paths use the same placeholder.
			if(org.teleal.cling.support.c.a.e.b.f(song.coverUrl)) {
				if(imageLoader != null) {
					imageLoader.displayTrack(song, holder.cover, R.drawable.icon_no_album, null);
				}
			} else {				
				if(imageLoader != null) {
					imageLoader.display(song.imageUrl, holder.cover, R.drawable.icon_no_album, null);
				}
			}
		}
		return convertView;
	}

}
