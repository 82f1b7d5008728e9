/*
 * Shows LocalMusicFragment's songs for the current tab. The list passes through applySortLetters
 * with 1, is set on the adapter and redrawn; the busy flag is then cleared and the load-more state
 * ends. An empty or null result shows the empty hint.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class PageOneUpdater implements Runnable {
	@Override
	public final void run() {
		List localObject = owner.songs;
		adapter.setMode(owner.currentTab);
		localObject = LocalMusicFragment.applySortLetters(owner, (List<MusicTrack2>)localObject, 1);
		adapter.setItems((List<MusicTrack2>)localObject);
		adapter.notifyDataSetChanged();
		adapter.setBusy(false);
		owner.refreshLayout.loadmoreCompleted();
		if ((localObject != null) && (localObject.size() > 0)) {
			LocalMusicFragment.hideEmptyHint(owner);
		}
		else{
			LocalMusicFragment.showEmptyHint(owner);
		}
		
		// A new side bar listener is installed on every run. It reads this updater's adapter and
		// owner.
		owner.sideBar.setOnTouchingLetterChangedListener(new SideBarListener2(this));
	}

	PageOneUpdater(LocalMusicFragment localMusicFragment,
			MusicListAdapter adapter) {
		this.owner=localMusicFragment;
		this.adapter=adapter;
	}
	
	final LocalMusicFragment owner;
	final MusicListAdapter adapter;
}
