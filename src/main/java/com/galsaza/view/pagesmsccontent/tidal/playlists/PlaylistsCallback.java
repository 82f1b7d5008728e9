/*
 * Receives the playlist load result for PlaylistsFragment. A non-empty result is stored in
 * owner.playlists, wrapped in one PlaylistCategory labelled "playlists", and handed to
 * ShowPlaylistsRunnable through the fragment's handler. A null or empty result hides the loading
 * indicator and shows the empty view. Errors are forwarded to PlaylistsErrorRunnable through the
 * same handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.action.tidal.PlaylistsLoadListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.PlaylistCategory;

import java.util.ArrayList;
import java.util.List;

final class PlaylistsCallback implements PlaylistsLoadListener 
{

	final PlaylistsFragment owner;
	
	PlaylistsCallback(PlaylistsFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onPlaylistsLoaded(List<ArtistQuery> artists) 
	{
		// With no handler there is nowhere to post UI work, so only the loading indicator is
		// hidden.
		if(owner.handler == null)
		{
			WAApplication.instance.showLoading(owner.getActivity(), false, null);
		}
		
		else if(artists != null && artists.size() > 0)
		{
			owner.setEmptyVisible(false);
			
			owner.playlists = artists;
			
			List<PlaylistCategory> playlistCategorys = new ArrayList<PlaylistCategory>();
			
			if(owner.playlists != null)
			{
				// A single category holds every playlist in the order received, so the list gets
				// one section.
				PlaylistCategory playlistCategory = new PlaylistCategory();
				playlistCategory.type = -1;
				playlistCategory.label = "playlists";
				playlistCategory.items.addAll(owner.playlists);
				
				playlistCategorys.add(playlistCategory);
			}
			
			if(owner.handler != null)
			{
				// Posting runs the list update on the thread that created the fragment's Handler,
				// not on the thread delivering the callback.
				owner.handler.post(new ShowPlaylistsRunnable(owner, playlistCategorys));
			}
		}
		
		else
		{
			WAApplication.instance.showLoading(owner.getActivity(), false, null);
			owner.setEmptyVisible(true);
		}
	}

	@Override
	public void onPlaylistsError() 
	{
		if(owner.handler == null)
		{
			WAApplication.instance.showLoading(owner.getActivity(), false, null);
		}
		
		else
		{
			owner.handler.post(new PlaylistsErrorRunnable(this));
		}
	}

}
