/*
 * Rebuilds the folder fragment's list from a given item list and mode. It hides the loading dialog
 * and sets the empty view from the given items. It then sets the adapter mode to position,
 * installs a side-bar listener bound to this adapter, and fills the adapter with the indexed list.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.view.View;

import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class UpdateListRunnable implements Runnable {
	final LocalFolderDetailFragment fragment;
	final List items;
	final int position;

	UpdateListRunnable(LocalFolderDetailFragment paramLocalFolderDetailFragment, List paramItem,
			int paramPosition) {
		this.fragment = paramLocalFolderDetailFragment;
		this.items = paramItem;
		this.position = paramPosition;
	}

	// rebuild the listview
	@Override
	public final void run() {
		WAApplication.instance.showLoading(this.fragment.getActivity(), false,
				null);
		// The loading dialog is hidden before this check, so it closes even when the adapter is
		// gone.
		MusicFolderAdapter songAdapter = this.fragment.getSongAdapter();
		if (songAdapter == null) {
			return;
		}
		if ((this.items == null) || (this.items.size() <= 0)) {
			this.fragment.emptyView.setVisibility(View.VISIBLE);
		} else {
			this.fragment.emptyView.setVisibility(View.GONE);
		}
		// position is used as the adapter mode, in the same role as currentTab in the sibling
		// runnables.
		songAdapter.setMode(position);
		fragment.sideBar
				.setOnTouchingLetterChangedListener(new LetterSideBarListener(
						this, songAdapter));
		songAdapter.setItems(this.fragment.buildIndexedList(this.items));
		songAdapter.notifyDataSetChanged();
	}
}
