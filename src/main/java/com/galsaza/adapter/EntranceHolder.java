/*
 * Caches an entrance row's cover, title and three song-title views so recycled rows in mode 1 skip
 * the lookups.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 入口项容器
 */
final class EntranceHolder
{
    EntranceHolder(EntranceAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    final EntranceAdapter adapter;

    public ImageView icon;

    public TextView title;

    public TextView song1;

    public TextView song2;

    public TextView song3;
}
