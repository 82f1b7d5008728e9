/*
 * Clears the LocalMusicFragment list after a reset. The empty hint depends on whether the fragment
 * has any folders; the adapter is then switched to the current tab's mode, emptied and redrawn.
 * The hint is updated even when there is no adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;

final class ListResetRunnable implements Runnable {
	@Override
	public final void run() {
		if ((owner.folders != null) && (owner.folders.size() > 0))
			LocalMusicFragment.hideEmptyHint(owner);
		else
			LocalMusicFragment.showEmptyHint(owner);
		MusicListAdapter localMusicListAdapter = owner.getAdapter();
		if (localMusicListAdapter != null) {
			localMusicListAdapter.setMode(owner.currentTab);
			localMusicListAdapter.setItems(null);
			localMusicListAdapter.notifyDataSetChanged();
		}
	}

	ListResetRunnable(LocalMusicFragment localMusicFragment) {
		owner=localMusicFragment;
	}
	
	final LocalMusicFragment owner;
}
