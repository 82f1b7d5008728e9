/*
 * Binds track search results to rows that show the album cover, track title and artist name. It
 * colors the title to mark the track the active device is playing, using the inherited
 * isCurrentPlaylist from RhapsodyListAdapter on each bind. setTracks replaces the list and
 * redraws.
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

public final class SearchTrackAdapter extends RhapsodyListAdapter {
    private List<Track> tracks;
    private int limit;
    private LayoutInflater inflater;
    private Fragment fragment;
    
    public SearchTrackAdapter(Fragment fragment) {
        this.limit = -1;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(WAApplication.instance);
    } // end constructor
    
    public final void setTracks(List<Track> tracks) {
        this.tracks = tracks;
        this.notifyDataSetChanged();
    } // end setTracks
    
    @Override
    public final int getCount() {
        // With a positive limit, the count is the smaller of list size and limit. Otherwise it is
        // the list size, and a null list gives 0.
        int count = 0;
        if (this.limit > 0) {
            if (this.tracks != null)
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
        final SearchTrackViewHolder viewHolder;
        
        if (convertView == null) {
            // Uses the same search row layout as the album results. New rows cache their views in
            // a holder set as the view tag.
            convertView = this.inflater.inflate(R.layout.rhapsody_search_item2, null);
            
            viewHolder = new SearchTrackViewHolder(this);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.vimg);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.vtxt1);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.vtxt2);
                        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchTrackViewHolder) convertView.getTag();
        } // end if
        
        final Track track = this.tracks.get(position);
        
        // The cover is the track's album image: the album id goes into a fixed image-server URL
        // template, which passes through ServiceClient.address before loading.
        final String coverUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", track.album.id);
        loadCover(this.fragment, ServiceClient.address(coverUrl), viewHolder.cover);
        
        viewHolder.titleView.setText(track.title);
        
        // check whether this track is the one currently playing
        if (this.isCurrentPlaylist(track.id)) {
            // Both colors are set explicitly so that a recycled row which once showed the playing
            // track does not keep the highlight.
            viewHolder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.rhapsody_sign_up));
        } else {
            viewHolder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        } // end if
        
        // The artist line is written only when the track has an artist.
        if (track.artist != null) {
            viewHolder.subtitleView.setText(track.artist.name);
        } // end if
        
        return convertView;
    } // end getView
}
