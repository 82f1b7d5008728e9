/*
 * Bridges createPlaylist's answer: a failure goes straight to the caller's callback, while success
 * ignores the returned map and starts a PlaylistWaitThread that reports later.
 */
package com.galsaza.action.douban;

import com.galsaza.service.DlnaServiceCallback;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class PlaylistCreateCallback implements ServiceCallback {

    final MusicActionService service;
    final DlnaServiceCallback callback;

    PlaylistCreateCallback(MusicActionService outer_in, DlnaServiceCallback callback_in) {
        this.service = outer_in;
        this.callback = callback_in;
    }
    @Override
    public final void onFailure(Throwable throwable) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public final void onSuccess(Map map) {
        // Each success starts its own thread, so every success begins a separate polling run.
        new PlaylistWaitThread(this.service, this.callback).start();
    }

}
