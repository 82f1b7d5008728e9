/*
 * Takes the result of a page load for AddFragment's first list, itemsA, and keeps the owner's
 * paging flags and views in step. On success it appends the page and posts ListUpdateRunnable to
 * redraw. On failure it redraws at once in adapter mode 1 and shows a no-data message.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.qingting.LoadListener;
import com.galsaza.adapter2.HeartRadioAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qingting.album.AlbumItem;

import java.util.List;

final class ListLoadCallback implements LoadListener {

   final AddFragment owner;

   ListLoadCallback(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onFailure() {
      WAApplication.instance.showLoading(owner.getActivity(), false, null);
      owner.refreshLayout.setVisibility(View.VISIBLE);
      owner.loadingView.setVisibility(View.GONE);
      // The empty view is shown when itemsA is null or holds nothing after the failure.
      if ((null == owner.itemsA) || (null != owner.itemsA && owner.itemsA.size() <= 0)) {
         owner.emptyView.setVisibility(View.VISIBLE);
      }
      AddFragment.resetPageState(owner);
      owner.hasMoreA = false;
      // Any exception from the message or adapter work is dropped; when the adapter is missing,
      // the return skips the refresh completion below.
      try {
         String strNoData = WAApplication.instance.getResources().getString(R.string.sourcemanage_iheart_search_006);
         WAApplication.instance.showMessage(owner.getActivity(), strNoData);
         HeartRadioAdapter adapter = owner.getListAdapter();
         if (null == adapter) {
            return;
         }

         adapter.setMode(1);
         adapter.setItems(owner.itemsA);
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
      // A null or empty page ends paging for this list; a non-empty page keeps hasMoreA true, so
      // another page can be requested.
      if ((null == list) || (0 == list.size())) {
         owner.hasMoreA = false;
      } else {
         owner.itemsA.addAll(list);
         owner.hasMoreA = true;
      }

      if (owner.handler == null) {
         WAApplication.instance.showLoading(owner.getActivity(), false, null);
      } else {
         // The UI work runs later on the owner's handler; with no handler, only the loading
         // indicator is hidden.
         owner.handler.post(new ListUpdateRunnable(this));
      }
   }
}
