/*
 * Binds tracks to rows with a numbered title, a formatted duration and a more button, highlighting
 * the track the active device is playing. setTracks sets the displayed rows, and setCurrentTracks
 * supplies a second list used only to number rows by their place in it. Both setters redraw, and
 * the more button reports clicks through the inherited trackClickCallback.
 */
package com.galsaza.rhapsody.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.TimeFormatter;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

public final class TrackListAdapter extends RhapsodyListAdapter {
    private LayoutInflater inflater;
    List<Track> tracks;
    /**
     * Reference list for numbering; when it is null or empty, rows are numbered by position.
     */
    private List<Track> currentTracks;
    
    public TrackListAdapter() {
        this.inflater = LayoutInflater.from(WAApplication.instance);
    } // end constructor
    
    public final void setTracks(List<Track> tracks) {
        this.tracks = tracks;
        this.notifyDataSetChanged();
    } // end setTracks
    
    public final void setCurrentTracks(List<Track> currentTracks) {
        this.currentTracks = currentTracks;
        this.notifyDataSetChanged();
    } // end setCurrentTracks

    @Override
    public final int getCount() {
        return this.tracks == null ? 0 : this.tracks.size();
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
        final TrackListViewHolder viewHolder;
        
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.rhapsody_tracks_item1, null);
            
            viewHolder = new TrackListViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.durationView = (TextView) convertView.findViewById(R.id.tv_duration);
            viewHolder.moreButton = (ImageView) convertView.findViewById(R.id.item_more);
                        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TrackListViewHolder) convertView.getTag();
        } // end if
        
        final Track track = this.tracks.get(position);
        
        // Without a reference list, position 0 is labeled "1." followed by the title.
        if (this.currentTracks == null || this.currentTracks.size() <= 0) {
            viewHolder.nameView.setText((position + 1) + "." + track.title);
        } else {
            int index = 0;
            
            if (this.tracks != null && this.tracks.size() != 0 && this.currentTracks != null && this.currentTracks.size() != 0) {
                final Track item = this.tracks.get(position);
                
                index = position;
                // Searches the reference list by id for the first matching entry. If the track at
                // position 0 sits at index 4 there, the row shows "5.". If no id matches, index
                // stays at position and the row is numbered as if no list were given.
                for (int i = 0; i < this.currentTracks.size(); i++) {
                    final Track tmp = this.currentTracks.get(i);
                    if (tmp.id.equals(item.id)) {
                        index = i;
                        break;
                    } // end if
                } // end for i
            } // end if
            
            viewHolder.nameView.setText((index + 1) + "." + track.title);
        } // end if
        
        // check whether this track is the one currently playing
        if (this.isCurrentPlaylist(track.id)) {
            // Title color is set in both branches so that a recycled row does not keep the
            // highlight.
            viewHolder.nameView.setTextColor(WAApplication.instance.getResources().getColor(R.color.rhapsody_sign_up));
        } else {
            viewHolder.nameView.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        } // end if
        
        // Duration text comes from TimeFormatter.formatDuration applied to the track's duration.
        viewHolder.durationView.setText(TimeFormatter.formatDuration(track.duration));
        
        // A new listener per bind captures this row's position for the click.
        viewHolder.moreButton.setOnClickListener(new TrackListClickListener(this, position));
        
        return convertView;
    } // end getView
}
