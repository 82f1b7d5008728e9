/*
 * Caches the three views of one grid cell so getView skips repeated lookups.
 */
package com.galsaza.b.tidal;

import android.widget.ImageView;
import android.widget.TextView;

final class WhatsNewGridHolder
{
    public TextView title = null;
    public ImageView icon = null;
    public TextView description = null;
}
