/*
 * Holds the icon, title and song-count views of one music menu row, cached at inflation and
 * fetched back from the view tag.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MusicMenuViewHolder {
    final MusicMenuAdapter adapter;
    public TextView countText;
    public ImageView icon;
    public TextView titleText;

    MusicMenuViewHolder(MusicMenuAdapter adapter2) {
        this.adapter = adapter2;
    }
}
