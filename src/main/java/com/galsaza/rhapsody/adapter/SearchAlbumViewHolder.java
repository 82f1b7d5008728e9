/*
 * Holds the four views of one album search row and its owning adapter; the byte constructor
 * argument is ignored.
 */
package com.galsaza.rhapsody.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchAlbumViewHolder {
    public ImageView cover;
    public TextView titleView;
    public TextView artistView;
    public ImageView moreButton;
    final SearchAlbumAdapter owner;

    private SearchAlbumViewHolder(SearchAlbumAdapter owner) {
        this.owner = owner;
    } // end constructor

    SearchAlbumViewHolder(SearchAlbumAdapter owner, byte unused) {
        this(owner);
    } // end constructor
}
