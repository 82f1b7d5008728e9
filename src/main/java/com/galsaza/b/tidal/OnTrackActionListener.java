/*
 * Callback given a track's position and the whole track list when that track's more button is
 * tapped.
 */
package com.galsaza.b.tidal;

import com.galsaza.model.tidal.MediaItem;

import java.util.List;

public abstract interface OnTrackActionListener
{
  public abstract void onTrackAction(int position, List<MediaItem> items);
}
