/*
 * Caches the child views of one anchor row so a recycled row is rebound without repeated
 * findViewById lookups; AnchorListAdapter fills and reads it.
 */
package com.galsaza.xmly.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class AnchorViewHolder {

      public   View itemView = null;
      public Button     moreButton = null;
      public ImageView  icon       = null;
      public TextView   title      = null;
      public TextView   num        = null;
      public TextView   updateTime = null;
}
