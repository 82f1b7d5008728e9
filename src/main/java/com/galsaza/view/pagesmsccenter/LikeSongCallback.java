/*
 * Adapts the like request's HTTP callback to a CollectResultCallback: any success counts as
 * collected whatever the body says, and any failure counts as not collected.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.douban.CollectResultCallback;
import com.galsaza.http.HttpCallback;

/**
 * Answer to liking the playing song: the result is handled as a collect (the favourite icon turns
 * on, or a message says it failed).
 */
final class LikeSongCallback extends HttpCallback {
    final CollectResultCallback result;

    LikeSongCallback(PlayControlFragment fragment) {
        // The response body and the error are both dropped, so the handler only ever learns
        // success or failure.
        this.result = new CollectMscNetworkCallback(fragment);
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
