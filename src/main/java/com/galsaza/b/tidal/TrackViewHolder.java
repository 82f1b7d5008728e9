/*
 * Holds the views of whichever box of a track row was bound last; they are looked up again on
 * every bind.
 */
package com.galsaza.b.tidal;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class TrackViewHolder
{
    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView tracksView = null;
    public TextView descriptionView = null;
    Button moreButton = null;
    TextView numberView = null;
    TextView durationView = null;
    TextView artistView = null;
}
