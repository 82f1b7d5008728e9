/*
 * Tells AddFragment's list adapter to redraw, but only when the owner's refreshLayout and its
 * adapter both exist.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.adapter2.HeartRadioAdapter;

final class NotifyDataRunnable implements Runnable {

   final AddFragment owner;

   NotifyDataRunnable(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void run() {
      if (owner.refreshLayout != null) {
         HeartRadioAdapter adapter = owner.getListAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }
   }
}
