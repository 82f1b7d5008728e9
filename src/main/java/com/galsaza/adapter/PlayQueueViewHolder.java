/*
 * Caches a queue row's root, title, artist and duration views. The root is kept so the click
 * listener covers the whole row.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.TextView;

final class PlayQueueViewHolder {
    final PlayQueueAdapter adapter;
    TextView artistText;
    TextView durationText;
    View rootView;
    TextView titleText;

    PlayQueueViewHolder(PlayQueueAdapter adapter) {
        this.adapter = adapter;
    }
}
