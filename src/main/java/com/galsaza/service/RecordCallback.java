/*
 * Adapts an action's answer to a DlnaServiceCallback. The caller names the output argument to
 * report, and that value, as text, goes into a new record. Account fields are filled only when the
 * answer carries UserName.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Turns an action's output arguments into the one record that a DlnaServiceCallback takes: the
 * named output argument becomes its p, the account that it names its a (and b) and m.
 */
final class RecordCallback implements ServiceCallback {
    final DlnaServiceCallback callback;
    final String valueName;

    RecordCallback(DlnaServiceCallback callback, String valueName) {
        this.callback = callback;
        this.valueName = valueName;
    }

    @Override
    public void onSuccess(Map result) {
        if (callback == null) {
            return;
        }
        Object value = result == null ? null : result.get(valueName);
        org.teleal.cling.support.c.a.a.d.b record = new org.teleal.cling.support.c.a.a.d.b();
        // A null map or a missing argument gives an empty string rather than null.
        record.p = value == null ? "" : value.toString();
        // The account that the answer names (GetUserInfo, SetUserInfo): user name and password.
        if (result != null && result.get("UserName") != null) {
            record.a = result.get("UserName").toString();
            record.b = record.a;
            // UserPass may be absent; m is then empty while a and b still hold the name.
            record.m = result.get("UserPass") == null ? "" : result.get("UserPass").toString();
        }
        callback.onSuccess(record);
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) {
            // The error is dropped; the callback only learns that the action failed.
            callback.onFailure();
        }
    }
}
