/*
 * Receives the result of each album page request made by AlbumDetailFragment.refreshList. Both
 * outcomes clear loadingInProgress, close the pull-to-refresh indicators and hide the wait
 * indicator, and list changes are posted to the fragment's handler. On failure it shows a
 * load-failure message, shows the empty view when pendingList holds nothing and posts
 * UpdateListTask with pendingList. On success it records the counts and posts ResultMerger with
 * the new page.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.OPURES.R;
import com.galsaza.action.qingting.LoadTask;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qingting.SongItem;

import java.util.List;

final class AlbumLoadCallback implements LoadTask {
	final AlbumDetailFragment fragment;

	@Override
	public final void onFailure() {
		fragment.loadingInProgress = false;
		fragment.hasMore = false;
		fragment.updateLoadingState();
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		String s = WAApplication.instance.getString(R.string.iheart_radio_loadfail);
		WAApplication.instance.showMessage(fragment.getActivity(), s);
		if (fragment.pendingList == null || fragment.pendingList.size() <= 0) {
			fragment.setEmptyVisible(true);
		}
		if (fragment.handler != null) {
			fragment.handler.post(new UpdateListTask(fragment, fragment.pendingList));
		}
	}

	AlbumLoadCallback(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void onSuccess(int i, List<SongItem> list) {
		fragment.loadingInProgress = false;
		fragment.updateLoadingState();
		fragment.totalCount = i;
		// Adds this page's size to the running sum, e.g. 50 then 23 gives 73.
		fragment.loadedCount = list.size() + fragment.loadedCount;
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		// No merge is posted while the adapter is not set, though the counts above are already
		// updated.
		if (fragment.getListAdapter() == null) {
			return;
		}
		if (fragment.handler != null) {
			fragment.handler.post(new ResultMerger(this, list));
		}
	}
}
