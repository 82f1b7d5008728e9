/*
 * Runnable that, when run, calls TidalApi.loadUserItems with the fragment's user id and session id
 * and the stored id, at size "320x214" with 999 as the count argument, and sends the answer to the
 * fragment's musicCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.TidalApi;

final class AlbumArtRefreshTask implements Runnable {
    final String id;
    final TidalMyMusicFragment fragment;

    AlbumArtRefreshTask(TidalMyMusicFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void run() {
        TidalApi.loadUserItems(this.fragment.userInfo.userId, this.id, this.fragment.userInfo.sessionId, "320x214", 999, this.fragment.musicCallback);
    }
}
