/*
 * Caches the views of one MusicFolderAdapter row; getView fills these fields once, right after
 * inflating the row.
 */
package com.galsaza.localmusic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.views.view.images.roundimage.RoundImageView;

final class MusicFolderHolder {
   /**
    * The adapter that created this holder.
    */
   final MusicFolderAdapter owner;
   public TextView catalogText;
   public Button moreButton;
   View rootView;
   public ImageView iconView;
   public TextView songsText;
   public TextView titleText;
   public RoundImageView roundIcon;

   MusicFolderHolder(MusicFolderAdapter owner) {
      this.owner = owner;
      this.catalogText = null;
      this.iconView = null;
      this.roundIcon = null;
      this.titleText = null;
      this.songsText = null;
   }
}
