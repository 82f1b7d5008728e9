/*
 * Scroll listener that BaseContentFragment.bindScrollListener attaches to a list. It keeps the
 * fragment and the very list it listens to. Only the change to the idle scroll state does any
 * work, and that work expects the list to have an adapter.
 */
package com.galsaza.view.pagesmsccontent;

import android.widget.AbsListView;
import android.widget.ListView;

final class ListScrollListener implements AbsListView.OnScrollListener
{
	final BaseContentFragment fragment;
	final ListView listView;

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// The positions and count read here are not stored.
		if (scrollState == SCROLL_STATE_IDLE)
		{
			listView.getFirstVisiblePosition();
			listView.getLastVisiblePosition();
			listView.getAdapter().getCount();
		}
	}

	ListScrollListener(BaseContentFragment baseContentFragment, ListView listview)
	{
		fragment = baseContentFragment;
		listView = listview;
	}
}
