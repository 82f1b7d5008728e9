package com.galsaza.rhapsody.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds views for a search track row.
 */
final class SearchTrackViewHolder {
    public ImageView cover;
    public TextView titleView;
    public TextView subtitleView;
    final SearchTrackAdapter owner;
    
    SearchTrackViewHolder(SearchTrackAdapter owner) {
        this.owner = owner;
    } // end constructor
}
