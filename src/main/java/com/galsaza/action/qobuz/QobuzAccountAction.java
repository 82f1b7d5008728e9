/*
 * Static guard in front of a DlnaServiceProvider's account request.
 */
package com.galsaza.action.qobuz;

import com.galsaza.service.DlnaServiceCallback;
import com.galsaza.service.DlnaServiceProvider;

/**
 * The Qobuz account that a speaker holds, asked through the speaker's DLNA service; with no
 * service the callback fails at once.
 */
public final class QobuzAccountAction {

    private QobuzAccountAction() {
    }

    public static void loadAccount(DlnaServiceProvider provider, String source, DlnaServiceCallback callback) {
        // A null provider fails the callback at once, if there is a callback. Otherwise a null
        // callback is passed on to the provider unchanged.
        if (provider == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        provider.requestAccount(source, callback);
    }
}
