/*
 * Receives pages of tracks for TracksFragment. Each successful result first hides the loading
 * indicator, clears the loading flag and ends the refresh gesture. A non-empty page records
 * offset, adds its size to loadedCount, appends the tracks to owner.tracks and posts
 * ShowTracksRunnable with the whole list. An empty page shows the empty view, and an error posts
 * TracksEmptyRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

final class TracksCallback implements SearchCallback 
{

	final TracksFragment owner;
	
	TracksCallback(TracksFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onTracksLoaded(String moodOrGenre, int offset, List<MediaItem> tracks) 
	{
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		
		owner.loading = false;
		owner.finishRefresh();

		if(owner.handler == null);
		
		else if(tracks != null && tracks.size() > 0)
		{
			owner.setEmptyVisible(false);
			
			// These two fields drive the end-of-list test in loadTracks. For example, if the
			// reported offset is 40 and loadedCount grows to 40, the next loadTracks call posts
			// NoResultsRunnable instead of sending a request.
			owner.nextOffset = offset;
			owner.loadedCount = owner.loadedCount + tracks.size();
			
			if(owner.tracks == null)
			{
				// The first page's list object becomes owner.tracks, and later pages are appended
				// to it.
				owner.tracks = tracks;
			}
			
			else
			{
				owner.tracks.addAll(tracks);
			}
			
			if(owner.handler != null)
			{
				owner.handler.post(new ShowTracksRunnable(owner, owner.tracks));
			}
		}
		
		else
		{
			owner.setEmptyVisible(true);
		}
	}


	@Override
	public void onTracksError() 
	{
		// The flags are reset before the handler check, so a failed load does not block the next
		// one.
		owner.loading = false;
		owner.finishRefresh();
		
		if(owner.handler == null)
		{
			WAApplication.instance.showLoading(owner.getActivity(), false, null);
		}
		
		else
		{
			owner.handler.post(new TracksEmptyRunnable(this));
		}
	}

}
