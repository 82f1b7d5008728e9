/*
 * Counts the tracks of a BrowseQueue answer and reports the count, as text, in one record to a
 * DlnaServiceCallback.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

/**
 * Answer of BrowseQueue as one record for a DlnaServiceCallback: its p is the number of tracks
 * that the queue holds now ("0" while the speaker has not filled it).
 */
final class QueueTotalCallback implements ServiceCallback {
    final DlnaServiceCallback callback;

    QueueTotalCallback(DlnaServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        if (callback == null) {
            return;
        }
        Object xml = result == null ? null : result.get("QueueContext");
        org.teleal.cling.support.c.a.a.d.b record = new org.teleal.cling.support.c.a.a.d.b();
        try {
            // The whole queue is parsed only to take its size. A missing QueueContext, or one that
            // fails to parse, reports "0" rather than an error, since the catch covers any
            // exception.
            record.p = String.valueOf(org.teleal.cling.support.c.a.a.a.c.parse(xml == null ? "" : xml.toString()).a.size());
        } catch (Exception e) {
            record.p = "0";
        }
        callback.onSuccess(record);
    }

    @Override
    public void onFailure(Throwable error) {
        // Action failures, unlike parse failures, reach the callback's onFailure, but without the
        // error itself.
        if (callback != null) {
            callback.onFailure();
        }
    }
}
