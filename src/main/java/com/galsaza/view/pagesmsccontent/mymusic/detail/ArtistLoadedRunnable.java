/*
 * Runs on the fragment's handler after loadData. It puts ArtistDetailFragment.items into the
 * adapter in mode 0, redraws the rows, clears the busy flag and ends the load-more state. A null
 * or empty list shows the empty view; any other list hides it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;

import java.util.List;

final class ArtistLoadedRunnable implements Runnable {
	@Override
	public final void run() {
		List localList = owner.items;
		adapter.setMode(0);
		adapter.setItems(localList);
		adapter.notifyDataSetChanged();
		adapter.setBusy(false);
		owner.refreshLayout.loadmoreCompleted();
		if ((localList != null) && (localList.size() > 0))
			ArtistDetailFragment.hideEmpty(owner);
		else
			ArtistDetailFragment.showEmpty(owner);
	}
	ArtistLoadedRunnable(ArtistDetailFragment fragment,
			MusicListAdapter musicListAdapter) {
		owner = fragment;
		adapter = musicListAdapter;
	}

	final ArtistDetailFragment owner;
	final MusicListAdapter adapter;

}
