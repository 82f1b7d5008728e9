/*
 * View cache for a track row: more button, root view, thumbnail, and the title, artist and
 * duration texts.
 */
package com.galsaza.b.tidal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class RowHolder
{
  Button moreButton;
  View rootView;
  TextView artist;
  TextView duration;
  ImageView thumbnail;
  TextView title;
}
