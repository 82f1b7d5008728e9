/*
 * Holds the number, icon, title and current-marker views of a preset row, stored in the row's tag
 * by PresetAdapter.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class PresetViewHolder {
    public ImageView numberView;
    public ImageView iconView;
    public TextView titleView;
    public ImageView currentView;
    final PresetAdapter owner;

    public PresetViewHolder(PresetAdapter adapter) {
        owner = adapter;
    }
}
