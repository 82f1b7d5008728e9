/*
 * Caches a media server row's title view in the row's tag.
 */
package com.galsaza.adapter;

import android.widget.TextView;

final class MediaServerViewHolder {
    TextView titleView;
    final MediaServerAdapter owner;

    MediaServerViewHolder(MediaServerAdapter adapter) {
        owner = adapter;
    }
}
