/*
 * Receives a playlist load reply and moves it onto the fragment's handler. Failure posts
 * PlaylistLoadTask, and success posts PlaylistLoadResultTask with the result. Both keep the device
 * status and refresh flag given at construction. When the handler is null, the reply is dropped
 * and nothing runs.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.playlist.PlaylistLoadListener;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.result.LoadResult;

final class PlaylistLoadCallback implements PlaylistLoadListener {
    final PlayControlFragment fragment;
    final PlayerStatus device;
    final boolean refresh;

    PlaylistLoadCallback(PlayControlFragment fragment, PlayerStatus device, boolean refresh) {
        this.fragment = fragment;
        this.device = device;
        this.refresh = refresh;
    }

    @Override
    public final void onFailure() {
        if (fragment.handler != null) {
            fragment.handler.post(new PlaylistLoadTask(this));
        }
    }

    @Override
    public final void onLoaded(LoadResult result) {
        if (fragment.handler != null) {
            fragment.handler.post(new PlaylistLoadResultTask(this, result));
        }
    }
}
