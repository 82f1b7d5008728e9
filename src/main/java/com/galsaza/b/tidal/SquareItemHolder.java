/*
 * Caches one square cell's title, image and description views for reuse.
 */
package com.galsaza.b.tidal;

import android.widget.ImageView;
import android.widget.TextView;

final class SquareItemHolder
{
    public TextView titleView = null;
    public ImageView imageView = null;
    public TextView descriptionView = null;
}
