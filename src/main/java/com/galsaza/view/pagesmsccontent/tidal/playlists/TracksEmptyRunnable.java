/*
 * Posted after a track load error. It hides the loading indicator, then shows the empty view only
 * when the adapter holds no tracks, so tracks already on screen stay visible.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.app.WAApplication;

final class TracksEmptyRunnable implements Runnable 
{

	final TracksCallback callback;
	
	TracksEmptyRunnable(TracksCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void run() 
	{
		WAApplication.instance.showLoading(callback.owner.getActivity(), false, null);
		
		if(callback.owner.trackAdapter != null)
		{
			// A null list and an empty list both count as nothing shown.
			if(callback.owner.trackAdapter.getPlaylists() != null && callback.owner.trackAdapter.getPlaylists().size() > 0)
			{
				callback.owner.setEmptyVisible(false);
			}

			else
			{
				callback.owner.setEmptyVisible(true);
			}
		}
	}

}
