/*
 * Tied to one path at construction. A success is kept under that path; a failure is only passed
 * on.
 */
package com.galsaza.action.iheartradio.request;

import com.galsaza.http.HttpCallback;

/**
 * Keeps a preloaded catalogue list in IHeartRadioRequest and passes it on to the callback, if any.
 */
final class PreloadHandler extends HttpCallback {
    final String path;
    final IHeartRadioCallback callback;

    PreloadHandler(String path, IHeartRadioCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // Kept before the callback runs, so a callback that reads getPreloaded(path) already sees
        // this reply.
        IHeartRadioRequest.keep(path, content);
        if (callback != null) {
            callback.onResult(content);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
