package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

/**
 * Pull and load-more handling for the local music tabs; neither gesture fetches new data here.
 */
final class PullRefreshListener implements com.pulltolist.pulltorefresh.e {

	@Override
	public void a(PullToRefreshLayout pullToRefreshLayout){
		// A pull-down finishes immediately, so the spinner never stays shown.
		pullToRefreshLayout.refreshCompleted();
	}
	
	@Override
	public void b(PullToRefreshLayout pullToRefreshLayout){
		// A folder's track page loads its next page.
		if (tracksOwner != null) {
			tracksOwner.handler.post(tracksOwner.refreshTask);
			return;
		}
		// Every tab value, including unknown ones, just ends the load-more animation.
		if (owner.currentTab == 0)
			owner.refreshLayout.loadmoreCompleted();
        else if (owner.currentTab == 1)
        	owner.refreshLayout.loadmoreCompleted();
        else if (owner.currentTab == 2)
       		owner.refreshLayout.loadmoreCompleted();
        else
        	owner.refreshLayout.loadmoreCompleted();
	}
	
	PullRefreshListener(LocalMusicFragment localMusicFragment) {
		owner=localMusicFragment;
	}
	/**
	 * The pull handling of a folder's track page (LocalMusicFragment2): load-more reads its next
	 * page.
	 */
	PullRefreshListener(LocalMusicFragment2 fragment) {
		owner = null;
		tracksOwner = fragment;
	}

	final LocalMusicFragment owner;
	LocalMusicFragment2 tracksOwner;
	
}
