/*
 * Refreshes the folder fragment's empty state from the items the adapter currently holds. It does
 * nothing when there is no adapter. It asks the adapter to redraw only when the current tab is 0
 * and items exist.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicFolderAdapter;

final class RefreshListRunnable implements Runnable {
	final LocalFolderDetailFragment fragment;

	RefreshListRunnable(LocalFolderDetailFragment paramLocalFolderDetailFragment) {
		this.fragment = paramLocalFolderDetailFragment;
	}

	@Override
	public final void run() {
		MusicFolderAdapter songAdapter = this.fragment.getSongAdapter();
		if (songAdapter == null) {
			return;
		}
		if ((songAdapter.getItems() == null)
				|| (songAdapter.getItems().size() <= 0)) {
			this.fragment.showEmpty();
		} else {
			if (this.fragment.currentTab == 0) {
				songAdapter.notifyDataSetChanged();
			}
			this.fragment.hideEmpty();
		}
	}
}
