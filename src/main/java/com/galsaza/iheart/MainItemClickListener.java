/*
 * Forwards a click to the host's mainListener, if one is set, passing the position fixed at
 * construction together with the host's current items list.
 */
package com.galsaza.iheart;

import android.view.View;

final class MainItemClickListener implements View.OnClickListener {
   final StationListHost adapter;
   final int pos;

   MainItemClickListener(StationListHost adapter, int position) {
      this.adapter = adapter;
      this.pos = position;
   }

   @Override
   public final void onClick(View v) {
      if(this.adapter.mainListener != null) {
         this.adapter.mainListener.onItemClick(this.pos, this.adapter.items);
      }

   }
}
