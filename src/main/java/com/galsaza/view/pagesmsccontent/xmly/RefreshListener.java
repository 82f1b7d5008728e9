/*
 * Pull gestures on the main category list are acknowledged at once: refresh and load-more each
 * mark themselves completed without requesting any data.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import com.pulltolist.pulltorefresh.OnRefreshListener;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class RefreshListener implements OnRefreshListener {
	final XmlyMainFragment owner;
	RefreshListener(XmlyMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshView) {
		
		pullToRefreshView.refreshCompleted();
	}

	
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshView) {
		
		pullToRefreshView.loadmoreCompleted();
	}
}
