/*
 * The default map handler pulls QueueContext out of an action's output and calls the string
 * overload, so implementations only have to handle the string.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Answer of BrowseQueue as the queue's context, the queue document as the speaker holds it (what
 * CreateQueue takes to make the queue again), or the error.
 */
public interface QueueBrowseCallback extends ServiceCallback {

    void onSuccess(String queueContext);

    @Override
    default void onSuccess(Map result) {
        // A null map or a missing key gives an empty string, never null.
        Object xml = result == null ? null : result.get("QueueContext");
        onSuccess(xml == null ? "" : xml.toString());
    }
}
