/*
 * Caches an artist row's cover and title views for SingerAdapter's recycled rows.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SingerHolder
{
    SingerHolder(SingerAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    final SingerAdapter adapter;

    public ImageView icon;

    public TextView title;
}
