/*
 * Caches a playlist row's title, icon, track-count and description views for reuse.
 */
package com.galsaza.b.tidal;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistViewHolder
{
    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView tracksView = null;
    public TextView descriptionView = null;
}
