/*
 * Gets the name of the queue the speaker plays from, then makes one follow-up UPnP call chosen by
 * what: play an entry, remove a range, or browse a range. Every failure reaches both callbacks,
 * and that includes the case where nothing plays from a queue.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Answer of GetInfoEx (the queue that plays and its position), which then does one thing with
 * that queue: browses it (tracks from..to, counted from 1; 0 for all), plays its entry at index,
 * or removes its tracks from..to.
 */
final class CurrentQueueCallback implements ServiceCallback {
    /**
     * These are the values of what; any value other than PLAY or REMOVE browses.
     */
    static final int BROWSE = 0;
    static final int PLAY = 1;
    static final int REMOVE = 2;

    final DeviceService speaker;
    final int what;
    final int from;
    final int to;
    final QueueCallback queueCallback;
    final ServiceCallback callback;

    CurrentQueueCallback(DeviceService speaker, int what, int from, int to, QueueCallback queueCallback,
            ServiceCallback callback) {
        this.speaker = speaker;
        this.what = what;
        this.from = from;
        this.to = to;
        this.queueCallback = queueCallback;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        Object name = result == null ? null : result.get("QueueName");
        Object track = result == null ? null : result.get("Track");
        String queueName = name == null ? "" : name.toString();
        if (queueName.length() == 0) {
            // An empty or missing QueueName stops here, so no follow-up call is made.
            onFailure(new IllegalStateException("nothing plays from a queue"));
            return;
        }
        if (what == PLAY) {
            // from goes on unchanged as the entry number counted from 1, and PlayStartedCallback
            // wraps the caller's callback.
            SpeakerActions.playQueue(speaker, queueName, from, new PlayStartedCallback(speaker, callback));
        } else if (what == REMOVE) {
            SpeakerActions.removeTracks(speaker, queueName, from, to, callback);
        } else {
            // Track is read only for browsing, and a reply without it gives "0".
            SpeakerActions.browseQueue(speaker, queueName,
                    new QueueRangeCallback(queueCallback, from, to, track == null ? "0" : track.toString()));
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Either callback may be null; each one that is present gets the same error.
        if (queueCallback != null) {
            queueCallback.onError(error);
        }
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
