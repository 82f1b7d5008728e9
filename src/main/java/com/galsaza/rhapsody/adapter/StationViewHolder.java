/*
 * Caches the cover, title, subtitle and more-button views of one station row, and references the
 * adapter that created it.
 */
package com.galsaza.rhapsody.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class StationViewHolder {
    public ImageView cover;
    public TextView titleView;
    public TextView artistView;
    ImageView moreButton;
    final StationAdapter owner;
    
    StationViewHolder(StationAdapter owner) {
        this.owner = owner;
    } // end constructor
}
