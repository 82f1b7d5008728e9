/*
 * Forwards a click to the host's subListener, if set, passing the stored position and the host's
 * current items list.
 */
package com.galsaza.iheart;

import android.view.View;

final class SubItemClickListener implements View.OnClickListener {
   final StationListHost adapter;
   final int pos;

   SubItemClickListener(StationListHost adapter, int position) {
      this.adapter = adapter;
      this.pos = position;
   }

   @Override
   public final void onClick(View v) {
      if(this.adapter.subListener != null) {
         this.adapter.subListener.onItemClick(this.pos, this.adapter.items);
      }

   }
}
