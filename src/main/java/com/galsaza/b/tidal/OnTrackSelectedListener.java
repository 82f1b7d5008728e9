/*
 * Callback contract taking a selected track's position and the MediaItem list it came from.
 */
package com.galsaza.b.tidal;

import com.galsaza.model.tidal.MediaItem;

import java.util.List;

public abstract interface OnTrackSelectedListener
{
  public abstract void onTrackSelected(int position, List<MediaItem> items);
}
