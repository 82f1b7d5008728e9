/*
 * On a tap of a mode-0 row's more button, calls the adapter's playListener, if set, with the
 * captured position and the adapter's items.
 */
package com.galsaza.localmusic;

import android.view.View;

final class MusicListPlayClickListener implements View.OnClickListener {
   final MusicListAdapter adapter;
   final int pos;

   MusicListPlayClickListener(MusicListAdapter adapter, int position) {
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
