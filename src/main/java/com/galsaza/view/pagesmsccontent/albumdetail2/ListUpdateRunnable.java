/*
 * Posted by ListLoadCallback after a successful load. It puts the owner's itemsA into the adapter
 * in mode 1, shows the list, shows the empty view when the list is empty and hides the loading
 * indicator.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

import com.galsaza.adapter2.HeartRadioAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class ListUpdateRunnable implements Runnable {

   final ListLoadCallback owner;

   ListUpdateRunnable(ListLoadCallback callback) {
      owner = callback;
   }

   @Override
   public final void run() {
      HeartRadioAdapter adapter = owner.owner.getListAdapter();
      // With no adapter the indicator is still hidden, so it never stays on screen.
      if (null == adapter) {
         WAApplication.instance.showLoading(owner.owner.getActivity(), false, null);
         return;
      }

      List list = owner.owner.itemsA;
      owner.owner.songsView.setVisibility(View.VISIBLE);
      if ((null == list) || (null != list && list.size() <= 0)) {
         owner.owner.emptyView.setVisibility(View.VISIBLE);
      }
      adapter.setMode(1);
      adapter.setItems(list);
      adapter.notifyDataSetChanged();
      WAApplication.instance.showLoading(owner.owner.getActivity(), false, null);
   }
}
