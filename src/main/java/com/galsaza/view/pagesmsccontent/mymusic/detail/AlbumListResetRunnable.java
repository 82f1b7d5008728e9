/*
 * Runs after an ArtistDetailsFragment list refresh. It clears the adapter's busy flag, redraws the
 * rows, and shows the empty view only when the adapter has no items. It does nothing while the
 * fragment has no adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;

final class AlbumListResetRunnable implements Runnable {
	@Override
	public final void run() {
		MusicListAdapter localMusicListAdapter = owner.getListAdapter();
		if (localMusicListAdapter != null) {
			localMusicListAdapter.setBusy(false);
			localMusicListAdapter.notifyDataSetChanged();
			if ((localMusicListAdapter.getItems() != null)
					&& (localMusicListAdapter.getItems().size() > 0)){
				ArtistDetailsFragment.hideEmptyAfterRefresh(owner);
			}else{
				ArtistDetailsFragment.showEmptyAfterRefresh(owner);
			}
		}
	}
	
	AlbumListResetRunnable(ArtistDetailsFragment fragment) {
		owner=fragment;
	}
	final ArtistDetailsFragment owner;
}
