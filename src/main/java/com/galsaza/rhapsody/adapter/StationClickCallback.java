/*
 * Receives the clicked row position together with the adapter's whole station list.
 */
package com.galsaza.rhapsody.adapter;

import com.galsaza.model.rhapsody.Station;

import java.util.List;

public interface StationClickCallback {
    public void onStationClick(int position, List<Station> stations);
}
