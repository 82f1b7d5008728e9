/*
 * Adapts the unlike request's HTTP callback to a CollectResultCallback: any success counts as
 * removed, and any failure as not removed, whatever the body or error.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.douban.CollectResultCallback;
import com.galsaza.http.HttpCallback;

/**
 * Answer to unliking the playing song: the result is handled as an un-collect (the favourite icon
 * turns off, or a message says it failed).
 */
final class UnlikeSongCallback extends HttpCallback {
    final CollectResultCallback result;

    UnlikeSongCallback(PlayControlFragment fragment) {
        // Only success or failure is passed on; the response body and the error are dropped.
        this.result = new CollectMscModeCallback(fragment);
    }

    @Override
    public final void onSuccess(String content) {
        result.onSuccess();
    }

    @Override
    public final void onFailure(Throwable error) {
        result.onFailure();
    }
}
