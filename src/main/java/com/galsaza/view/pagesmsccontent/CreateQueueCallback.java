/*
 * Second step when the track was already queued: once its old entry is removed, it appends the
 * track to "CurrentQueue" with the same request fields QueueLoadCallback uses and lets
 * CreateQueueResultCallback report. A removal error posts QueueRemoveErrorRunnable to the
 * fragment's handler instead.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.service.PlaybackService;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

import org.teleal.cling.support.c.a.a.d.a_2;

final class CreateQueueCallback implements ServiceCallback {
    final QueueLoadCallback parent;

    CreateQueueCallback(QueueLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable e) {
        parent.fragment.handler.post(new QueueRemoveErrorRunnable(this));
    }

    @Override
    public final void onSuccess(Map result) {
        a_2 appendRequest = new a_2();
        appendRequest.b = "CurrentQueue";
        appendRequest.c = "";
        appendRequest.d = "";
        appendRequest.j = false;
        appendRequest.f = "2";
        PlaybackService.appendToQueue(appendRequest, parent.track, new CreateQueueResultCallback(this));
    }
}
