/*
 * Pull-to-refresh listener for TracksFragment. a clears the image memory cache and marks the
 * refresh completed without reloading. b marks load-more completed and, when a playlist is set,
 * asks the owner for the page starting at loadedCount.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;

final class TracksRefreshListener implements e 
{

	final TracksFragment owner;
	
	TracksRefreshListener(TracksFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void a(PullToRefreshLayout pullToRefreshLayout) 
	{
		ImageLoader.getInstance().clearMemoryCache();
		
		pullToRefreshLayout.refreshCompleted();

		if(owner.trackAdapter == null)
		{
			
		}
	}

	@Override
	public void b(PullToRefreshLayout pullToRefreshLayout) 
	{
		// Load-more is marked completed before the request, so the gesture ends even when nothing
		// is loaded. loadTracks shows its own loading indicator.
		pullToRefreshLayout.loadmoreCompleted();
		// Nothing more to load while owner.playlist is null.
		if(owner.playlist == null)
		{
			return;
		}
		owner.loadNextPage(owner.playlist.path, owner.subtitle, owner.loadedCount);
	}

}
