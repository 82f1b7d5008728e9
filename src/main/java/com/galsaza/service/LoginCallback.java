/*
 * Reduces the record to yes or no: only a login state of "1" after trimming calls onSuccess(), and
 * a null record, a null state or any other value calls onFailure().
 */
package com.galsaza.service;

/**
 * Answer of a speaker to a sign-in with an account that it keeps (AlarmApiClient.login): signed in
 * (login state "1") or not; the record itself is not handed on.
 */
public interface LoginCallback extends DlnaServiceCallback {

    void onSuccess();

    @Override
    default void onResult(org.teleal.cling.support.c.a.a.d.b result) {
        if (result != null && result.p != null && result.p.trim().equals("1")) {
            onSuccess();
        } else {
            onFailure();
        }
    }
}
