/*
 * Shared by the album and anchor searches. tab chooses which list and paging flag a reply updates,
 * and only the visible tab is redrawn.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.action.ximalaya.api.XimalayaCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.data.XimalayaPage;

import java.util.List;

/**
 * Takes a page of found albums (tab 0) or anchors (tab 1): adds it to that tab's results and
 * shows them; a page with no entries ends that tab's paging.
 */
final class SearchPageCallback implements XimalayaCallback
{
	final SongListFragment host;
	final int tab;

	SearchPageCallback(SongListFragment host, int tab)
	{
		this.host = host;
		this.tab = tab;
	}

	@Override
	public void onSuccess(XimalayaPage page)
	{
		// An empty page sets the flag to false. For example, a reply with 20 tracks on tab 1 sets
		// hasMoreAnchors to true and adds 20 anchors.
		boolean more = page.tracks.size() > 0;
		if (tab == 0)
			host.hasMoreAlbums = more;
		else
			host.hasMoreAnchors = more;
		List list = tab == 0 ? host.albums : host.anchors;
		list.addAll(page.tracks);
		show(list);
	}

	@Override
	public void onFailure()
	{
		// A failure leaves the list and the paging flag as they were, but still ends the loading
		// dialog and the refresh.
		show(tab == 0 ? host.albums : host.anchors);
	}

	void show(List list)
	{
		WAApplication.instance.showLoading(host.getActivity(), false, null);
		host.completeRefresh();
		host.emptyView.setVisibility(list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
		if (host.currentTab == tab)
			host.handler.post(new NotifyPageRunnable(host, tab, list));
	}
}
