/*
 * Holds a search row's root view plus whichever box's title, icon, artist, duration and
 * more-button views were bound last.
 */
package com.galsaza.b.tidal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultViewHolder
{
    public View rootView = null;
    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView subtitleView = null;
    public TextView extraTextView = null;
    Button moreButton = null;
    TextView durationView = null;
    TextView artistView = null;
}
