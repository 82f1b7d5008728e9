/*
 * Binds tracks to numbered rows with the album cover, title, artist, album name and a more button,
 * and colors the number and title of the track the active device is playing. limitToThree
 * optionally caps the rows, and setTracks replaces the list and redraws. The tracks list is
 * package-visible so that TrackClickListener can pass the current list to the inherited
 * trackClickCallback when a more button is clicked.
 */
package com.galsaza.rhapsody.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.action.music.ServiceClient;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

public final class TrackAdapter extends RhapsodyListAdapter {
    List<Track> tracks;
    private int limit;
    private LayoutInflater inflater;
    private Fragment fragment;
    
    public TrackAdapter(Fragment fragment) {
        this.limit = -1;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(WAApplication.instance);
    } // end constructor
    
    /**
     * Caps the count at three rows. It does not redraw, so the cap applies from the next refresh.
     */
    public final void limitToThree() {
        this.limit = 3;
    } // end limitToThree
    
    public final void setTracks(List<Track> tracks) {
        this.tracks = tracks;
        this.notifyDataSetChanged();
    } // end setTracks
    
    @Override
    public final int getCount() {
        int count = 0;
        // Limit 3 with 10 tracks gives 3, and with 2 tracks gives 2. Without a cap the full size
        // is used, and a null list gives 0.
        if (this.limit > 0) {
            if (tracks != null)
            count = this.tracks.size() > this.limit ? this.limit : this.tracks.size();
        } else {
            count = this.tracks == null ? 0 : this.tracks.size();
        } // end if
        return count;
    } // end getCount

    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    } // end getItem

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    } // end getItemId

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final TrackViewHolder viewHolder;
        
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.rhapsody_tracks_item, null);
            
            viewHolder = new TrackViewHolder(this);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.vimg);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.artistView = (TextView) convertView.findViewById(R.id.tv_artist_name);
            viewHolder.albumView = (TextView) convertView.findViewById(R.id.tv_album_name);
            viewHolder.moreButton = (ImageView) convertView.findViewById(R.id.item_more);
                        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TrackViewHolder) convertView.getTag();
        } // end if
        
        final Track track = this.tracks.get(position);
        
        // The cover is the track's album image, built from a fixed image-server URL template with
        // the album id and passed through ServiceClient.address.
        final String coverUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", track.album.id);
        loadCover(this.fragment, ServiceClient.address(coverUrl), viewHolder.cover);
        
        // Numbers are 1-based positions in this list, so position 0 shows "1.".
        viewHolder.numView.setText((position + 1) + ".");
        viewHolder.nameView.setText(track.title);
        
        // check whether this track is the one currently playing
        if (this.isCurrentPlaylist(track.id)) {
            // Number and title share the highlight color. Both are reset to white otherwise, so
            // recycled rows lose any earlier highlight.
            viewHolder.numView.setTextColor(WAApplication.instance.getResources().getColor(R.color.rhapsody_sign_up));
            viewHolder.nameView.setTextColor(WAApplication.instance.getResources().getColor(R.color.rhapsody_sign_up));
        } else {
            viewHolder.numView.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
            viewHolder.nameView.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        } // end if
        
        // Artist and album come from nested objects that getView reads without null checks, so
        // each track must carry both.
        viewHolder.artistView.setText(track.artist.name);
        
        viewHolder.albumView.setText(track.album.title);
        
        // A new listener is attached on each bind because it captures this row's position.
        viewHolder.moreButton.setOnClickListener(new TrackClickListener(this, position));
        
        return convertView;
    } // end getView
}
