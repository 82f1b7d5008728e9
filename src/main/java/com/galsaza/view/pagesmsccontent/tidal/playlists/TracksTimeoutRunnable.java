/*
 * Ends a mood-playlists wait that ran out: it hides the loading indicator, clears the owner's
 * loading flag and finishes the refresh layout.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

/**
 * A mood's playlists did not come in time: the wait ends and the next pull may load again.
 */
final class TracksTimeoutRunnable implements Runnable
{
	final TracksFragment owner;

	TracksTimeoutRunnable(TracksFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		owner.loading = false;
		owner.finishRefresh();
	}
}
