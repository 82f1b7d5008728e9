/*
 * View cache for one track row, filled once at inflation by TrackListAdapter and stored as the
 * row's tag.
 */
package com.galsaza.b.tidal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class TrackHolder
{
  Button moreButton;
  View rootView;
  TextView artist;
  TextView duration;
  ImageView icon;
  TextView number;
  TextView title;
}
