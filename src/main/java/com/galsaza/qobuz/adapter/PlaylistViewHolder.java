/*
 * Package-private fields for whoever builds the row to fill. Only the owning adapter is fixed by
 * the constructor; the four icons and five text views start null.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a row of the user's Qobuz playlists.
 */
final class PlaylistViewHolder
{
    final QobuzPlaylistAdapter adapter;
    View root;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    TextView titleView;
    TextView creatorView;
    TextView trackCountView;
    TextView durationView;
    TextView deleteView;

    PlaylistViewHolder(QobuzPlaylistAdapter adapter)
    {
        this.adapter = adapter;
    }
}
