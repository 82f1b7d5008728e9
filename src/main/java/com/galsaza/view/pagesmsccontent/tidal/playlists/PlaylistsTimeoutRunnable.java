/*
 * Hides the loading indicator for the owner's activity and shows the owner's empty view; unlike
 * the error path, it clears no pending posts of the handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

/**
 * The moods did not come in time: the wait ends with the empty view.
 */
final class PlaylistsTimeoutRunnable implements Runnable
{
	final PlaylistsFragment owner;

	PlaylistsTimeoutRunnable(PlaylistsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		owner.setEmptyVisible(true);
	}
}
