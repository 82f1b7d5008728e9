/*
 * Completes the first step of adding a track. On success it issues the add itself, passing the
 * selected playlist, the track id as text, the selected index, the account session and the string
 * just returned; the result goes to addResultCallback. On failure it posts
 * TidalAddToPlaylistFailRunnable unless the handler is null.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.model.tidal.OwnedMediaItem;

final class TidalAddToPlaylistCallback implements RequestCallback {

	final TabTidalMgtActivity activity;
	
	TidalAddToPlaylistCallback(TabTidalMgtActivity tidalAddActivity) {
		activity = tidalAddActivity;

	}

	@Override
    public final void onFailure()
    {
    	if (activity.handler == null) {
			return;
		}
		activity.handler.post(new TidalAddToPlaylistFailRunnable(this));
    }

	@Override
    public final void onSuccess(String s)
    {
    	MusicRequest.addToPlaylist(((OwnedMediaItem)activity.selectedPlaylist).playlistId, 
    				   "" + activity.addToPlaylistItem.trackId, 
    				   activity.selectedIndex, 
    				   activity.tidalAccount.sessionId, s, activity.addResultCallback);
    }

}
