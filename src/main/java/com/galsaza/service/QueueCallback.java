/*
 * Defaults forward in rings: onResult, onSuccess, onLoaded and onQueueLoaded call each other in a
 * cycle, and onError and onFailure call each other.
 */
package com.galsaza.service;

import org.teleal.cling.support.c.a.a.a.c;

/**
 * Answer to a request for a queue as the speaker holds it (its tracks, name and playing
 * position), or the error. Implementations answer under one of several names for each; each name
 * reaches the one implemented.
 */
public interface QueueCallback {

    /**
     * An implementation must override at least one method of each ring, or a call cycles until the
     * stack overflows.
     */
    default void onResult(c queue) {
        onSuccess(queue);
    }

    default void onSuccess(c queue) {
        onLoaded(queue);
    }

    default void onLoaded(c queue) {
        onQueueLoaded(queue);
    }

    default void onQueueLoaded(c queue) {
        onResult(queue);
    }

    default void onError(Throwable error) {
        onFailure(error);
    }

    default void onFailure(Throwable error) {
        onError(error);
    }
}
