/*
 * Caches one history row's icon and title views, filled once at inflation and fetched back from
 * the view tag on reuse.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HistoryViewHolder {
    final HistoryAdapter adapter;
    public ImageView icon;
    public TextView titleText;

    HistoryViewHolder(HistoryAdapter adapter2) {
        this.adapter = adapter2;
    }
}
