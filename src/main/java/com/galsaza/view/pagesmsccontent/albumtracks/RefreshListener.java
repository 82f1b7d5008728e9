/*
 * Pull-to-refresh hooks for AnchorDetailFragment. Pulling down only cancels image loads and closes
 * the refresh indicator, without reloading anything. Load-more advances page while hasMore is true
 * and then calls loadTracks.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.pulltolist.pulltorefresh.OnRefreshListener;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class RefreshListener implements OnRefreshListener
{
	final AnchorDetailFragment owner;

	RefreshListener(AnchorDetailFragment owner)
	{
		this.owner = owner;
	}

	// 下拉执行的操作
	@Override
	public void onRefresh(PullToRefreshLayout refreshView)
	{
		if(owner.imageLoader != null)
		{
			owner.imageLoader.cancelAll();
		}
		
		refreshView.refreshCompleted();
		owner.adapter.setLoading(false);
	}

	// 加载更多执行的操作
	@Override
	public void onLoadMore(PullToRefreshLayout refreshView)
	{
		if (owner.hasMore)
		{
			// When hasMore is false the page stays the same, so loadTracks asks for that page
			// again; for example, after an empty page 3 the request is for page 3 again.
			owner.page = owner.page + 1;
		}

		// 加载数据
		owner.loadTracks();
	}

}
