/*
 * Runnable that PlaylistsFragment posts to start the playlist request, asking MusicRequest for
 * 320x320 covers and reporting to the fragment's playlistsCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.action.tidal.MusicRequest;

final class CoverLoadRunnable implements Runnable 
{

	final PlaylistsFragment owner;
	
	CoverLoadRunnable(PlaylistsFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() 
	{
		MusicRequest.requestPlaylists("320x320", owner.playlistsCallback);
	}

}
