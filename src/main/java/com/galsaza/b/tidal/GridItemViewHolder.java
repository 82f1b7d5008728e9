/*
 * Caches one grid cell's title, icon and description views so a recycled cell skips repeated
 * lookups.
 */
package com.galsaza.b.tidal;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemViewHolder
{
    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView descriptionView = null;
}
