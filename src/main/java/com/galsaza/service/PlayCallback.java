/*
 * Defaults forward in two rings: onResult to onSuccess to onQueryResult and back to onResult, and
 * onError to onFailure to onQueryCancelled and back to onError.
 */
package com.galsaza.service;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

/**
 * Answer to a request that returns a list of media entries (presets, queue contents, browse
 * results). Implementations answer under one of three pairs of names; each name reaches the one
 * implemented.
 */
public interface PlayCallback {

    /**
     * An implementation must override at least one method of each ring; if it overrides none, a
     * call goes round the ring until the stack overflows.
     */
    default void onResult(List<b> list) {
        onSuccess(list);
    }

    default void onSuccess(List<b> list) {
        onQueryResult(list);
    }

    default void onQueryResult(List<b> list) {
        onResult(list);
    }

    default void onError() {
        onFailure();
    }

    default void onFailure() {
        onQueryCancelled();
    }

    default void onQueryCancelled() {
        onError();
    }
}
