/*
 * Caches the label and selection-icon views of one menu row.
 */
package com.galsaza.rhapsody.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder {
    public TextView nameView;
    public ImageView selectedIcon;
}
