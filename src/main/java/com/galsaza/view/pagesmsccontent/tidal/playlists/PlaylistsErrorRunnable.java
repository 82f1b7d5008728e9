/*
 * Ends a failed wait for the moods on the callback's owner page and leaves that page showing its
 * empty view.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

/**
 * The moods could not be had: the wait ends with the empty view.
 */
final class PlaylistsErrorRunnable implements Runnable
{
	final PlaylistsCallback callback;

	PlaylistsErrorRunnable(PlaylistsCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		// Drops every pending post of the owner's handler, so nothing already queued on it runs
		// after this.
		callback.owner.handler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(callback.owner.getActivity(), false, null);
		callback.owner.setEmptyVisible(true);
	}
}
