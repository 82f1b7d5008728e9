/*
 * Pull listener for the info fragment that does no loading itself: a only calls refreshCompleted
 * and b only calls loadmoreCompleted on the layout that raised the event.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class LoadMoreRefreshListener
	implements com.pulltolist.pulltorefresh.e
{
	final AlbumInfoFragment fragment;

	LoadMoreRefreshListener(AlbumInfoFragment fragment)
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
