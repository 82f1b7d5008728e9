/*
 * Handles pull gestures on the classify list. A pull-down refresh completes at once and reloads
 * nothing. Load-more fetches the next anchor page in anchor mode and only stops the indicator in
 * genre mode.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import com.pulltolist.pulltorefresh.OnRefreshListener;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.app.WAApplication;

final class ClassifyRefreshListener implements OnRefreshListener {
	final XmlyClassifyFragment owner;
	ClassifyRefreshListener(XmlyClassifyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshView) {
		
		pullToRefreshView.refreshCompleted();
		if(owner.imageLoader!=null){
			ImageLoader2.cancelPending();
    	}
		owner.adapter.setScrolling(false);
	}

	
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshView) {
		int mode = owner.mode;
		if(1 == mode)
		{
			// The page advances only if the last anchor reply had items. For example, after page 1
			// returned rows the page becomes 2, but after an empty reply the same page is asked
			// for again.
			if(owner.hasMoreAnchors)
			{
				owner.page++;
			}
			
			owner.setEmptyVisible(false);
			if(owner.loading) return;
			owner.loading = true;
			if(owner.imageLoader != null){
				ImageLoader2.cancelPending();
			}
			WAApplication.instance.showLoading(owner.getActivity(), true, owner.getString(R.string.pleasewait));
			XmlyApi.getAnchors(owner.selectedItem.id, owner.page, owner.genreCallback);
		}
		else if(mode == 0)
		{
			owner.stopLoadMore();
		}
		
	}
}
