/*
 * Callback of DLNA requests that return one record. onSuccess and onResult each default to calling
 * the other, so an implementation must override at least one.
 */
package com.galsaza.service;

/**
 * Answer of a speaker's DLNA service to a request that returns one record (a browse total, a
 * login): the record on success, nothing on failure. The record is answered under either name,
 * onSuccess or onResult.
 */
public interface DlnaServiceCallback {

    void onFailure();

    default void onSuccess(org.teleal.cling.support.c.a.a.d.b result) {
        onResult(result);
    }

    default void onResult(org.teleal.cling.support.c.a.a.d.b result) {
        onSuccess(result);
    }
}
