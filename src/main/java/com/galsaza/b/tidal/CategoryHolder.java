/*
 * Caches a category row's icon, title and logout views for reuse by CategoryAdapter.
 */
package com.galsaza.b.tidal;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryHolder
{
  public ImageView icon = null;
  public TextView logout = null;
  public TextView title = null;
}
