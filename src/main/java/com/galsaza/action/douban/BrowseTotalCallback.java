/*
 * Handles one browseTotal answer for a PlaylistWaitThread. A failure, or a p that is neither blank
 * nor "0", stops the thread's polling and goes to the thread's callback; "0" or blank leaves
 * polling running.
 */
package com.galsaza.action.douban;

import com.galsaza.service.DlnaServiceCallback;

final class BrowseTotalCallback implements DlnaServiceCallback {

    final PlaylistWaitThread waitThread;

    BrowseTotalCallback(PlaylistWaitThread waitThread_in) {
        this.waitThread = waitThread_in;
    }
    @Override
    public final void onFailure() {
        waitThread.stopWaiting();
        if (waitThread.callback != null) {
            DlnaServiceCallback b = waitThread.callback;
            Throwable tr = new Exception("browseTotalExpired");
            b.onFailure();
        }

    }

    @Override
    public final void onSuccess(org.teleal.cling.support.c.a.a.d.b totalRequest) {
        String value = totalRequest.p;
        // A trimmed "0" or blank p means not ready. Returning without stopWaiting lets the next
        // poll ask again two seconds later, so " 0" is ignored but "12" ends the wait.
        if (value.trim().equals("0") || value.trim().length() <= 0) {
            return;
        }
        waitThread.stopWaiting();
        if (waitThread.callback != null) {
            DlnaServiceCallback b = waitThread.callback;
            b.onSuccess(totalRequest);
        }
    }
}
