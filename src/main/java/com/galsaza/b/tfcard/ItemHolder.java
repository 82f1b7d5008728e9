/*
 * Caches the views of one TF card row so that TfCardListAdapter can rebind a recycled row without
 * looking the views up again.
 */
package com.galsaza.b.tfcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder
{
  Button moreButton;
  View rootView;
  TextView artist;
  TextView duration;
  ImageView thumbnail;
  TextView title;
}
