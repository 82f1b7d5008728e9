/*
 * Redraws LocalMusicFragment's adapter after a refresh without changing its items. It clears the
 * busy flag and shows the empty hint only when the adapter holds no items. Nothing happens while
 * there is no adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;

final class PageRefreshRunnable implements Runnable {
	@Override
	public final void run() {
		 MusicListAdapter adapter = owner.getAdapter();
	        if (adapter != null) {
	            adapter.setBusy(false);
	            adapter.notifyDataSetChanged();
	            if ((adapter.getItems() != null) && (adapter.getItems().size() > 0)) {
	            	LocalMusicFragment.hideEmptyHint(owner);
	            }else{
	            	LocalMusicFragment.showEmptyHint(owner);
	            }
	        }
	}

	PageRefreshRunnable(LocalMusicFragment localMusicFragment) {
		owner=localMusicFragment;
	}
	
	final LocalMusicFragment owner;
}
