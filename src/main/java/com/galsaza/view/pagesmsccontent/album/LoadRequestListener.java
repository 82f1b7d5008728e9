/*
 * Receives track-request results for an AnchorDetailFragment and converts, appends and shows them
 * directly on the calling thread. Both paths first hide the dialog, end loading and end refresh,
 * and each ends load-more.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.ximalaya.request.AlbumRequestCallback;
import com.galsaza.xmly.adapter.AnchorDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.data.TrackItem;
import com.galsaza.model.ximalaya.data.XimalayaPage;

import java.util.List;

final class LoadRequestListener implements AlbumRequestCallback {
	final AnchorDetailFragment fragment;

	LoadRequestListener(AnchorDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRequestComplete() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		AnchorDetailFragment.finishLoading(fragment);
		fragment.finishRefresh();
		try {
			// With no adapter there is nothing to show; the finally block still ends load-more.
			AnchorDetailAdapter adapter = fragment.adapter;
			if (adapter == null) {
				return;
			} else if (fragment.items != null) {
				// An empty list and a null list are handled alike: startLoading is called and the
				// empty view is shown.
				if (fragment.items.size() <= 0) {
					AnchorDetailFragment.startLoading(fragment);
					fragment.setEmptyVisible(true);
				}
			} else {
				AnchorDetailFragment.startLoading(fragment);
				fragment.setEmptyVisible(true);
			}
			List<XmlyItem> items = fragment.items;
			// The items are set on the adapter whether or not the list is empty, so the adapter
			// always shows the fragment's current list.
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		} finally {
			fragment.finishLoadMore();
		}
	}

	@Override
	public final void onRequestSuccess(final XimalayaPage response) {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		AnchorDetailFragment.finishLoading(fragment);
		fragment.finishRefresh();

		List<XmlyItem> realList = null;
		// When tracks is null, realList stays null, and appendItems receives null.
		List<TrackItem> trackList = response.tracks;
		if (trackList != null) {
			realList = AnchorDetailFragment.toAlbumList(trackList);
		}

		AnchorDetailFragment.appendItems(fragment, realList);
		fragment.finishLoadMore();
	}
}
