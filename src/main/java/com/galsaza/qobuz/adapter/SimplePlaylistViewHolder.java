/*
 * Like PlaylistViewHolder but without the root and delete views: four icons and four texts, null
 * until assigned, and the adapter fixed by the constructor.
 */
package com.galsaza.qobuz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a row of a Qobuz playlist list.
 */
final class SimplePlaylistViewHolder
{
    final QobuzSimplePlaylistAdapter adapter;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    TextView titleView;
    TextView creatorView;
    TextView trackCountView;
    TextView durationView;

    SimplePlaylistViewHolder(QobuzSimplePlaylistAdapter adapter)
    {
        this.adapter = adapter;
    }
}
