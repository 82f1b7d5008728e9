/*
 * HTTP callback for a log request that records the outcome on the owning fragment. A non-null
 * reply sets owner.sent, while a null reply is handled as an error. On error the base handling
 * runs first, then the owner's timer is cancelled and its handler receives the empty message -2.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.http.HttpCallback;

final class LogRequestCallback extends HttpCallback {
    final LocalDeviceFragment owner;

    LogRequestCallback(LocalDeviceFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onSuccess(String string) {
        if (string == null) {
            onError((Throwable) null);
            return;
        }
        if (string != null) {
            owner.sent = true;
        }
    }

    @Override
    public final void onError(Throwable err) {
        super.onError(err);
        // The handler is signalled only when a timer exists; with no timer, only the base error
        // handling runs.
        if (owner.timer != null) {
            owner.timer.cancel();
            if (owner.handler != null) {
                owner.handler.sendEmptyMessage(-2);
            }
        }
    }
}
