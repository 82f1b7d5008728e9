/*
 * Runs after the playlists request fails and decides what to do from the list already stored on
 * the activity.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.action.tidal.MusicRequest;

import java.util.ArrayList;
import java.util.List;

final class TidalPlaylistsLoadedRunnable implements Runnable {

	final TidalPlaylistsCallback parent;

	@Override
	public final void run() {
		if(parent.activity.playlists!=null&&parent.activity.playlists.size()>0)
		{
  	      // The merged list keeps the stored playlists first, then userPlaylists, and only
  	      // USER-type entries go on to showPlaylists.
  	      List localArrayList1 = new ArrayList();
	      localArrayList1.addAll(parent.activity.playlists);
	      localArrayList1.addAll(parent.activity.userPlaylists);
	      TabTidalMgtActivity.showPlaylists(parent.activity, TabTidalMgtActivity.filterUserPlaylists(localArrayList1));
		}else
		{
			// With nothing stored, the empty view shows while the user playlists are requested
			// again, and the answer goes to userPlaylistsCallback.
			parent.activity.emptyView.setVisibility(View.VISIBLE);
			MusicRequest.requestUserPlaylists(parent.activity.tidalAccount.userId, parent.activity.tidalAccount.sessionId, "playlists", "320x214", parent.activity.userPlaylistsCallback);
		}
	}

	TidalPlaylistsLoadedRunnable(TidalPlaylistsCallback tidalPlaylistsCallback) {
		parent = tidalPlaylistsCallback;
	}
}
