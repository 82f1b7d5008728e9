/*
 * Chains two requests for the favourites page. The first answer, the user's playlists, is stored
 * on the fragment. Only then does the favourite-playlists request start, and its answer goes to
 * loadCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * The user's own playlists: kept, then the favourite playlists are asked for to show with them.
 */
final class MusicLoadCallback implements SearchCallback {
    final TidalMyMusicFragment fragment;

    MusicLoadCallback(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String type, int total, List<MediaItem> items) {
        this.fragment.userPlaylists = items;
        // userInfo is read here without a null check, so the first request must only be sent while
        // a user is set.
        MusicRequest.requestFavorites(this.fragment.userInfo.userId, "playlists", this.fragment.userInfo.sessionId, "320x214", 9999, this.fragment.loadCallback);
    }

    @Override
    public final void onError() {
        // An error on the first request ends the chain, and the favourites request is never made.
        this.fragment.uiHandler.post(new CategoryTimeoutRunnable(this.fragment));
    }
}
