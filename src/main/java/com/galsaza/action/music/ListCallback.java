/*
 * Default methods forward to one another in two rings, so a call under any name reaches the one an
 * implementation overrides. The list names run onResult, onSuccess, onLoaded, onAlbumsLoaded,
 * onTracksLoaded, then the paged onLoaded, and back to onResult. The error names run onFailure,
 * onError, onLoadError and back.
 */
package com.galsaza.action.music;

import java.util.List;

/**
 * Receives a list that a music service loads, or the error. Implementations answer under one of
 * several names for each; each name reaches the one implemented. onStart tells that the request
 * went out; most implementations need nothing then.
 */
public interface ListCallback<T> {

    /**
     * Empty by default, so a caller can signal the start without the implementation having to
     * answer it.
     */
    default void onStart() {
    }

    default void onResult(List<T> list) {
        onSuccess(list);
    }

    default void onSuccess(List<T> list) {
        onLoaded(list);
    }

    default void onLoaded(List<T> list) {
        onAlbumsLoaded(list);
    }

    default void onAlbumsLoaded(List<T> list) {
        onTracksLoaded(list);
    }

    default void onTracksLoaded(List<T> list) {
        // A whole list enters the paged form with done set to true, as its only and last page.
        onLoaded(list, true);
    }

    /** One page of the list; done tells whether it was the last. */
    default void onLoaded(List<T> list, boolean done) {
        onResult(list);
    }

    default void onFailure(Throwable error) {
        onError(error);
    }

    default void onError(Throwable error) {
        onLoadError(error);
    }

    default void onLoadError(Throwable error) {
        onFailure(error);
    }
}
