/*
 * Gives a mood's playlists to the owner's track adapter, redraws the list and shows the empty view
 * only when nothing came.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * Shows the playlists of a mood on its page.
 */
final class ShowTracksRunnable implements Runnable
{
	final TracksFragment owner;
	final List<MediaItem> playlists;

	ShowTracksRunnable(TracksFragment owner, List<MediaItem> playlists)
	{
		this.owner = owner;
		this.playlists = playlists;
	}

	@Override
	public void run()
	{
		owner.handler.removeCallbacksAndMessages(null);
		owner.trackAdapter.setPlaylists(playlists);
		owner.trackAdapter.notifyDataSetChanged();
		// A null list counts as empty: null or size 0 shows the empty view, while size 3 hides it.
		owner.setEmptyVisible(playlists == null || playlists.isEmpty());
	}
}
