/*
 * Shows the folder fragment's full singerSongs list. It hides the loading dialog, sets the adapter
 * mode to the current tab, replaces the items with the indexed list from buildIndexedList and
 * redraws. It then ends the load-more state and toggles the empty view. Because it touches views,
 * it must run on the UI thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class LoadAllRunnable implements Runnable {
	final LocalFolderDetailFragment fragment;
	final MusicFolderAdapter adapter;

	LoadAllRunnable(LocalFolderDetailFragment paramLocalFolderDetailFragment,
			MusicFolderAdapter adapter) {
		this.fragment = paramLocalFolderDetailFragment;
		this.adapter = adapter;
	}

	// display all tracks
	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false,
				null);
		List allSongs = this.fragment.singerSongs;
		adapter.setMode(this.fragment.currentTab);
		List sortedList = this.fragment.buildIndexedList(allSongs);
		adapter.setItems(sortedList);
		adapter.notifyDataSetChanged();
		adapter.setIconsSuppressed(false);
		this.fragment.refreshLayout.loadmoreCompleted();
		// The empty state follows the raw list, so a null or empty singerSongs shows the empty
		// view.
		if ((allSongs == null) || (allSongs.size() <= 0)) {
			this.fragment.showEmpty();
		} else {
			this.fragment.hideEmpty();
		}
	}
}
