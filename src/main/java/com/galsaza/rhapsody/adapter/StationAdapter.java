/*
 * Binds a list of Station objects to rows with a cover, a title, a subtitle and a more button, and
 * colors the title of the station the active device is playing. hideArtist and setClickCallback
 * configure it, and setStations replaces the list and redraws. The stations list and clickCallback
 * are package-visible because StationClickListener reads them when a more button is clicked. A
 * click therefore sees the list and callback current at click time, not those at bind time.
 */
package com.galsaza.rhapsody.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.model.rhapsody.StationConverter;

import java.util.List;

public final class StationAdapter extends BaseListAdapter {
    List<Station> stations;
    private LayoutInflater inflater;
    /**
     * Whether the subtitle view is shown; it starts true, and hideArtist can only clear it.
     */
    private boolean showArtist = true;
    StationClickCallback clickCallback;
    private Fragment fragment;
    
    public StationAdapter(Fragment fragment) {
        this.inflater = LayoutInflater.from(WAApplication.instance);
        this.fragment = fragment;
    } // end constructor
    
    /**
     * Takes effect on the next bind; no redraw is requested here.
     */
    public final void hideArtist() {
        this.showArtist = false;
    } // end hideArtist
    
    public final void setClickCallback(StationClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    } // end setClickCallback
    
    public final void setStations(List<Station> stations) {
        this.stations = stations;
        this.notifyDataSetChanged();
    } // end setStations
    
    @Override
    public final int getCount() {
        return this.stations == null ? 0 : this.stations.size();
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
        final StationViewHolder viewHolder;
        
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.rhapsody_station_item, null);
            
            viewHolder = new StationViewHolder(this);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.vimg);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.artistView = (TextView) convertView.findViewById(R.id.tv_artist);
            viewHolder.moreButton = (ImageView) convertView.findViewById(R.id.item_more);
                        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StationViewHolder) convertView.getTag();
        } // end if
        
        // Visibility is reset on every bind because recycled rows keep their previous state.
        if (this.showArtist) {
            viewHolder.artistView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.artistView.setVisibility(View.GONE);
        } // end if
        
        final Station station = this.stations.get(position);
        
        // Unlike the album and track adapters, this uses the station's own image URL as given,
        // without ServiceClient.address.
        final String coverUrl = station.image.url;
        this.loadCover(this.fragment, coverUrl, viewHolder.cover);
        
        viewHolder.titleView.setText(station.title);
        
        // check whether this station is the one currently playing
        final String stationId = station.id;
        // A station counts as playing when an active device exists, its source name contains the
        // service marker string, and its current album is a StationConverter whose stationId
        // equals this station's id. Unlike isCurrentPlaylist, this check has no "0" exclusion, and
        // it matches on stationId rather than songId.
        final DeviceItem activeDevice = WAApplication.instance.activeDevice;
        boolean isCurrentPlaylist = false;
        if (activeDevice == null) {
            isCurrentPlaylist = false;
        } else {
            final PlayerStatus playerStatus = activeDevice.playerStatus;
            if (playerStatus.getSourceName().contains("Rhapsody")) {
                if (playerStatus.currentAlbum instanceof StationConverter) {
                    StationConverter convertedAlbum = (StationConverter) playerStatus.currentAlbum;
                    if (convertedAlbum != null) {
                        isCurrentPlaylist = convertedAlbum.stationId.equals(stationId);
                    } // end if
                } // end if
            } // end if
        } // end if
        
        if (isCurrentPlaylist) {
            viewHolder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.rhapsody_sign_up));
        } else {
            viewHolder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        } // end if
        
        viewHolder.artistView.setText(station.subtitle);
        
        // A fresh listener is attached on each bind because it captures the position. Reusing the
        // old listener on a recycled row would report the previous row's position.
        viewHolder.moreButton.setOnClickListener(new StationClickListener(this, position));
        
        return convertView;
    } // end getView
}
