/*
 * Receives the outcome of the add request and posts a runnable on the activity's handler. Failure
 * posts TidalPlaylistFailRunnable and success posts TidalPlaylistErrorRunnable; both close the
 * activity. When the handler is null nothing is posted and the wait dialog stays up.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.RequestCallback;

final class TidalPlaylistCallback implements RequestCallback {

	final TabTidalMgtActivity activity;
	
	TidalPlaylistCallback(TabTidalMgtActivity tidalCallbackActivity) {
		activity = tidalCallbackActivity;
	}

	@Override
    public final void onFailure()
    {
      if (activity.handler == null) {
        return;
      }
      activity.handler.post(new TidalPlaylistFailRunnable(this));
    }
    
	@Override
    public final void onSuccess(String paramString)
    {
      if (activity.handler == null) {
        return;
      }
      activity.handler.post(new TidalPlaylistErrorRunnable(this));
    }
}
