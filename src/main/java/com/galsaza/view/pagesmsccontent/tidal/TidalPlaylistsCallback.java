/*
 * Handles the answer to the first playlists request. On success it stores the list on the activity
 * directly, not through the handler, and asks for the user's playlists with the string it
 * received; that answer goes to userPlaylistsCallback. On failure it posts
 * TidalPlaylistsLoadedRunnable, which works from whatever playlists are already stored.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

final class TidalPlaylistsCallback implements SearchCallback {

    	final TabTidalMgtActivity activity;

		TidalPlaylistsCallback(TabTidalMgtActivity tidalPlaylisCallbacksActivity) {
			activity = tidalPlaylisCallbacksActivity;
		}

		@Override
	    public final void onFailure()
	    {
	      if (activity.handler == null) {
	        return;
	      }
	      activity.handler.post(new TidalPlaylistsLoadedRunnable(this));
	    }
	    
		@Override
	    public final void onSuccess(String paramString, int paramInt, List<MediaItem> paramList)
	    {
	    	activity.playlists = paramList;
			MusicRequest.requestUserPlaylists(activity.tidalAccount.userId, activity.tidalAccount.sessionId, paramString, "320x214", activity.userPlaylistsCallback);
	    }
	  }
