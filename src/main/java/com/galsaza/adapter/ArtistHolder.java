/*
 * Caches an artist row's cover and title views, kept in the row's tag by EntranceAdapter in mode
 * 2.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 艺人项容器
 */
final class ArtistHolder
{
    ArtistHolder(EntranceAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    final EntranceAdapter adapter;

    public ImageView icon;

    public TextView title;
}
