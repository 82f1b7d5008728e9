/*
 * Caches a menu row's icon, title and switch indicator. Separator rows leave all three null, and
 * plain items leave switchIcon null.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SlideMenuViewHolder {
    final SlideMenuAdapter adapter;
    public ImageView icon;
    public ImageView switchIcon;
    public TextView titleText;

    SlideMenuViewHolder(SlideMenuAdapter adapter2) {
        this.adapter = adapter2;
    }
}
