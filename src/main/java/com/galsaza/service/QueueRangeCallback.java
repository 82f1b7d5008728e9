/*
 * Turns the BrowseQueue output map into a parsed queue for a QueueCallback. The queue can be
 * trimmed to a range counted from 1, and the caller can supply the playing position. Parse errors
 * and action failures both reach the callback's onError.
 */
package com.galsaza.service;

import com.galsaza.model.MusicTrack2;
import com.galsaza.service.callback.ServiceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.a.a.c;

/**
 * Answer of BrowseQueue as a queue for a QueueCallback: the queue document read, cut to the tracks
 * from..to (counted from 1; 0 keeps them all), with the playing position.
 */
final class QueueRangeCallback implements ServiceCallback {
    final QueueCallback callback;
    final int from;
    final int to;
    final String position;

    QueueRangeCallback(QueueCallback callback, int from, int to, String position) {
        this.callback = callback;
        this.from = from;
        this.to = to;
        this.position = position;
    }

    @Override
    public void onSuccess(Map result) {
        // With no callback the answer is not parsed at all.
        if (callback == null) {
            return;
        }
        Object xml = result == null ? null : result.get("QueueContext");
        c queue;
        try {
            queue = c.parse(xml == null ? "" : xml.toString());
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        // A from of 0 or less keeps the whole queue, and to is capped at the queue's size.
        if (from > 0) {
            List<MusicTrack2> range = new ArrayList<MusicTrack2>();
            // For example, from 2 to 5 on a 3-track queue keeps tracks 2 and 3, at list indexes 1
            // and 2. A from beyond the size gives an empty list.
            for (int i = from; i <= Math.min(to, queue.a.size()); i++) {
                range.add(queue.a.get(i - 1));
            }
            queue.a = range;
        }
        // A null or empty position leaves the value that parsing produced.
        if (position != null && position.length() > 0) {
            queue.h = position;
        }
        callback.onResult(queue);
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
