/*
 * Holds a playlist row's cover, title, track-count and description views, which are refilled on
 * each bind.
 */
package com.galsaza.b.tidal;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistHolder
{
  public TextView description = null;
  public ImageView icon = null;
  public TextView title = null;
  public TextView tracksText = null;
}
