/*
 * Caches the views of one MusicListAdapter row; getView fills them once, after inflation.
 */
package com.galsaza.localmusic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class MusicListHolder {
   /**
    * The adapter that created this holder.
    */
   final MusicListAdapter owner;
   View rootView;
   public ImageView iconView;
   public Button moreButton;
   public TextView songsText;
   public TextView titleText;

   MusicListHolder(MusicListAdapter owner) {
      this.owner = owner;
      this.iconView = null;
      this.titleText = null;
      this.songsText = null;
   }
}
