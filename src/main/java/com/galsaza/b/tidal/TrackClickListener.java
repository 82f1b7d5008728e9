/*
 * Click handler for a track row's more button. At tap time it passes its position and the
 * adapter's current tracks list to the track listener, if one is set.
 */
package com.galsaza.b.tidal;

import android.view.View;

final class TrackClickListener
  implements View.OnClickListener
{
  final TrackListAdapter adapter;
  final int position;
  
  TrackClickListener(TrackListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (adapter.trackListener != null) {
      adapter.trackListener.onTrackAction(position, adapter.tracks);
    }
  }
}
