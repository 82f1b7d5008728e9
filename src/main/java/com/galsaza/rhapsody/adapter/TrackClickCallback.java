/*
 * Receives the clicked row position and the adapter's full track list.
 */
package com.galsaza.rhapsody.adapter;

import com.galsaza.model.rhapsody.Track;

import java.util.List;

public interface TrackClickCallback {
    public void onTrackClick(int position, List<Track> tracks);
}
