/*
 * Posted by SecondListLoadCallback after a successful load. It puts the owner's itemsB into the
 * adapter in mode 2, shows the list, shows the empty view when itemsB is empty and hides the
 * loading indicator.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

import com.galsaza.adapter2.HeartRadioAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class SecondListUpdateRunnable implements Runnable {

   final SecondListLoadCallback owner;

   SecondListUpdateRunnable(SecondListLoadCallback callback) {
      owner = callback;
   }

   @Override
   public final void run() {
      HeartRadioAdapter adapter = owner.owner.getListAdapter();
      // With no adapter the indicator is still hidden before returning.
      if (null == adapter) {
         WAApplication.instance.showLoading(owner.owner.getActivity(), false, null);
         return;
      }

      List list = owner.owner.itemsB;
      if ((null == list) || (null != list && list.size() <= 0)) {
         owner.owner.emptyView.setVisibility(View.VISIBLE);
      }
      owner.owner.songsView.setVisibility(View.VISIBLE);
      adapter.setMode(2);
      adapter.setItems(list);
      adapter.notifyDataSetChanged();
      WAApplication.instance.showLoading(owner.owner.getActivity(), false, null);
   }
}
