/*
 * Caches the cover, number, name, artist, album and more-button views of one track row, and
 * references the adapter that created it.
 */
package com.galsaza.rhapsody.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TrackViewHolder {
    public ImageView cover;
    public TextView numView;
    public TextView nameView;
    public TextView artistView;
    public TextView albumView;
    ImageView moreButton;
    final TrackAdapter owner;
    
    TrackViewHolder(final TrackAdapter owner) {
        this.owner = owner;
    } // end constructor
}
