/*
 * Wraps a caller's callback for the play step of a queue. On success it first has the speaker read
 * its play state again and then passes the result on. Failures go straight to the caller.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Answer of PlayQueueWithIndex: the speaker's play state is read again, and the caller told.
 */
final class PlayStartedCallback implements ServiceCallback {
    final DeviceService speaker;
    final ServiceCallback callback;

    PlayStartedCallback(DeviceService speaker, ServiceCallback callback) {
        this.speaker = speaker;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        speaker.updatePlayStatus();
        // A null callback is allowed; the play state is still read again.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
