/*
 * First link of the chain that createAndPlay starts. When CreateQueue succeeds, it marks the
 * speaker as transitioning and sends PlayQueueWithIndex, with the caller's callback wrapped in
 * PlayStartedCallback.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Once the speaker made a queue, plays it from the chosen entry; the caller's callback gets the
 * play's answer, or the failure of either step.
 */
final class QueueCreatedCallback implements ServiceCallback {
    final DeviceService speaker;
    final String queueName;
    final int index;
    final ServiceCallback callback;

    QueueCreatedCallback(DeviceService speaker, String queueName, int index, ServiceCallback callback) {
        this.speaker = speaker;
        this.queueName = queueName;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        // The status is set before the play is sent, so a status read in between shows
        // TRANSITIONING rather than the old state.
        speaker.getDevice().playerStatus.setPlayStatus("TRANSITIONING");
        // Callers count index from 0 while the speaker's position counts from 1, so an index of 0
        // is sent as 1.
        SpeakerActions.playQueue(speaker, queueName, index + 1, new PlayStartedCallback(speaker, callback));
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
