/*
 * Caches the name, duration and more-button views of one track list row, plus the adapter that
 * created it.
 */
package com.galsaza.rhapsody.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TrackListViewHolder {
    public TextView nameView;
    public TextView durationView;
    ImageView moreButton;
    final TrackListAdapter owner;
    
    TrackListViewHolder(final TrackListAdapter owner) {
        this.owner = owner;
    } // end constructor
}
