/*
 * On a tap of a row's more button, calls the adapter's playListener, if set, with the captured
 * position and the adapter's items.
 */
package com.galsaza.localmusic;

import android.view.View;

final class MusicFolderPlayClickListener implements View.OnClickListener {
   final MusicFolderAdapter adapter;
   final int pos;

   MusicFolderPlayClickListener(MusicFolderAdapter adapter, int position) {
      this.adapter = adapter;
      this.pos = position;
   }

   @Override
   public final void onClick(View v) {
      if(this.adapter.playListener != null) {
         this.adapter.playListener.onItemPlay(this.pos, this.adapter.items);
      }

   }
}
