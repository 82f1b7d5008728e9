/*
 * Hands the loaded mood sections to the owner's playlist adapter after clearing the owner's
 * handler and hiding the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.PlaylistCategory;

import java.util.List;

/**
 * Shows the moods as sections of the page and ends the wait and its timeout.
 */
final class ShowPlaylistsRunnable implements Runnable
{
	final PlaylistsFragment owner;
	final List<PlaylistCategory> sections;

	ShowPlaylistsRunnable(PlaylistsFragment owner, List<PlaylistCategory> sections)
	{
		this.owner = owner;
		this.sections = sections;
	}

	@Override
	public void run()
	{
		// Removing every pending post first keeps a timeout queued on this handler from firing
		// over the list being filled.
		owner.handler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		// The new sections show only once notifyDataSetChanged tells the list that its data
		// changed.
		owner.playlistAdapter.setSections(sections);
		owner.playlistAdapter.notifyDataSetChanged();
	}
}
