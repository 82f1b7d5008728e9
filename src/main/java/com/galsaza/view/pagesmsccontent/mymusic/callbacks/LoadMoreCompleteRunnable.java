/*
 * Finishes a load of the folder fragment's localSongs. It hides the loading dialog, ends load-more
 * and toggles the empty view from the raw list. It then sets the adapter mode to the current tab
 * and fills the adapter with the indexed list. It also installs a side-bar listener bound to the
 * adapter passed in.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class LoadMoreCompleteRunnable implements Runnable {
	final LocalFolderDetailFragment fragment;
	final MusicFolderAdapter adapter;

	LoadMoreCompleteRunnable(LocalFolderDetailFragment paramLocalFolderDetailFragment,
			MusicFolderAdapter adapter) {
		this.fragment = paramLocalFolderDetailFragment;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false,
				null);
		this.fragment.refreshLayout.loadmoreCompleted();
		List localList = this.fragment.localSongs;
		if ((localList == null) || (localList.size() <= 0)) {
			this.fragment.showEmpty();
		} else {
			this.fragment.hideEmpty();
		}
		adapter.setMode(this.fragment.currentTab);
		List sortedList = this.fragment.buildIndexedList(localList);
		// The side-bar listener is replaced on each run, so letter touches map to positions in
		// this adapter's newest items.
		this.fragment.sideBar
				.setOnTouchingLetterChangedListener(new LetterSelectListener(
						this));
		adapter.setItems(sortedList);
		adapter.setIconsSuppressed(false);
		adapter.notifyDataSetChanged();
	}
}
