/*
 * Caches the cover, name and artist views of one album row so getView can skip repeated view
 * lookups; the byte constructor argument is ignored.
 */
package com.galsaza.rhapsody.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumViewHolder {
    public ImageView cover;
    public TextView nameView;
    public TextView artistView;
    final AlbumAdapter owner;
    
    private AlbumViewHolder(AlbumAdapter owner) {
        this.owner = owner; 
    } // end constructor
    
    AlbumViewHolder(AlbumAdapter owner, byte unused) {
        this(owner);
    } // end constructor
}
