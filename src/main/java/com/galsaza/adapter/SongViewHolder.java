/*
 * Caches a song list row's art, title and singer views in its tag; container rows fill only the
 * title.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SongViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView singerView;
    final SongListAdapter owner;

    SongViewHolder(SongListAdapter adapter) {
        owner = adapter;
    }
}
