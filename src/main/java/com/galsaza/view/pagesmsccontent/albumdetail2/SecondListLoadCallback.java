/*
 * Takes the result of a page load for AddFragment's second list, itemsB. It works like
 * ListLoadCallback, but with itemsB, hasMoreB and adapter mode 2. On success it appends the page
 * and posts SecondListUpdateRunnable, and on failure it redraws at once and shows a no-data
 * message.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.qingting.LoadListener;
import com.galsaza.adapter2.HeartRadioAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qingting.album.AlbumItem;

import java.util.List;

final class SecondListLoadCallback implements LoadListener {

   final AddFragment owner;

   SecondListLoadCallback(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onFailure() {
      WAApplication.instance.showLoading(owner.getActivity(), false, null);
      owner.refreshLayout.setVisibility(View.VISIBLE);
      owner.loadingView.setVisibility(View.GONE);
      // The empty view is shown when itemsB is null or holds nothing after the failure.
      if ((null == owner.itemsB) || (null != owner.itemsB && owner.itemsB.size() <= 0)) {
         owner.emptyView.setVisibility(View.VISIBLE);
      }
      AddFragment.resetPageState(owner);
      owner.hasMoreB = false;
      // Any exception here is dropped, and with no adapter the return also skips the refresh
      // completion below.
      try {
         String strNoData = WAApplication.instance.getResources().getString(R.string.sourcemanage_iheart_search_006);
         WAApplication.instance.showMessage(owner.getActivity(), strNoData);
         HeartRadioAdapter adapter = owner.getListAdapter();
         if (null == adapter) {
            return;
         }

         adapter.setMode(2);
         adapter.setItems(owner.itemsB);
         adapter.notifyDataSetChanged();
      } catch (Exception e) {
      }
      if (owner.refreshLayout.isRefreshing()) {
         owner.refreshLayout.onRefreshComplete();
      }
   }

   @Override
   public final void onSuccess(List<AlbumItem> list) {
      AddFragment.resetPageState(owner);
      if (owner.refreshLayout.isRefreshing()) {
         owner.refreshLayout.onRefreshComplete();
      }
      // A null or empty page sets hasMoreB false, which ends paging for the second list.
      if ((null == list) || (0 == list.size())) {
         owner.hasMoreB = false;
      } else {
         owner.itemsB.addAll(list);
         owner.hasMoreB = true;
      }

      if (owner.handler == null) {
         WAApplication.instance.showLoading(owner.getActivity(), false, null);
      } else {
         // The redraw is posted to the owner's handler; with no handler, only the loading
         // indicator is hidden.
         owner.handler.post(new SecondListUpdateRunnable(this));
      }
   }
}
