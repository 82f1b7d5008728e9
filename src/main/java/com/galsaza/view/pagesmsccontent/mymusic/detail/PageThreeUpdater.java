/*
 * Shows LocalMusicFragment's albums for the current tab. The list passes through applySortLetters
 * with 3, is set on the adapter and redrawn; the busy flag is then cleared and the load-more state
 * ends. A null or empty result shows the empty hint. Unlike PageOneUpdater, this class installs no
 * side bar listener.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class PageThreeUpdater implements Runnable {
	@Override
	public final void run() {
		List localObject = owner.albums;
		adapter.setMode(owner.currentTab);
		localObject = LocalMusicFragment.applySortLetters(owner, (List<MusicTrack2>)localObject, 3);
		adapter.setItems((List<MusicTrack2>)localObject);
		adapter.notifyDataSetChanged();
		adapter.setBusy(false);
		owner.refreshLayout.loadmoreCompleted();
		if ((localObject != null) && (localObject.size() > 0)){
			LocalMusicFragment.hideEmptyHint(owner);
		}else{
			LocalMusicFragment.showEmptyHint(owner);
		}
	}

	PageThreeUpdater(LocalMusicFragment localMusicFragment, MusicListAdapter localMusicListAdapter) {
		owner=localMusicFragment;
		adapter=localMusicListAdapter;
	}
	
	final LocalMusicFragment owner;
	final MusicListAdapter adapter;
}
