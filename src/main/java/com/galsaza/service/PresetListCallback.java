/*
 * Adapts the GetKeyMapping answer to a PlayCallback. The output map is parsed through
 * PlaybackService.presets and handed to onResult.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Answer of GetKeyMapping: the speaker's key list, parsed, to a PlayCallback.
 */
final class PresetListCallback implements ServiceCallback {
    final PlayCallback callback;

    PresetListCallback(PlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        if (callback == null) {
            return;
        }
        // Any exception, whether from parsing or thrown by the PlayCallback's own onResult, turns
        // into onFailure, so one answer can reach both the result and the failure names.
        try {
            callback.onResult(PlaybackService.presets(result));
        } catch (Exception e) {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
