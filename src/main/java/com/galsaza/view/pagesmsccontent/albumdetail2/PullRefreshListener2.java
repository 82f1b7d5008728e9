/*
 * Pull listener for AlbumDetailFragment that loads nothing: a only calls refreshCompleted and b
 * only calls loadmoreCompleted on the layout that raised the event.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener2
	implements com.pulltolist.pulltorefresh.e
{
	final AlbumDetailFragment fragment;

	PullRefreshListener2(AlbumDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void a(PullToRefreshLayout layout)
	{
		layout.refreshCompleted();
	}

	@Override
	public final void b(PullToRefreshLayout layout)
	{
		layout.loadmoreCompleted();
	}
}
