/*
 * Caches a grid tile's image and title views for reuse by TidalGridAdapter.
 */
package com.galsaza.b.tidal;

import android.widget.ImageView;
import android.widget.TextView;

final class TileHolder
{
  public ImageView icon = null;
  public TextView title = null;
}
