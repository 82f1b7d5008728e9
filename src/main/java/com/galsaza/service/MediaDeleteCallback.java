/*
 * Adapts a delete reply to DeleteCallback: success passes the reply map's string form (a null map
 * gives "null"), and any error becomes onFailure() without its cause.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Answer of DeleteQueue for a local:// media address, for a DeleteCallback.
 */
final class MediaDeleteCallback implements ServiceCallback {
    final DeleteCallback callback;

    MediaDeleteCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        callback.onSuccess(String.valueOf(result));
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure();
    }
}
