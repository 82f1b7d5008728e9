/*
 * Turns a vTuner reply into a VTunerResultCallback answer. For a token request it first checks the
 * reply text, then stores it trimmed in VTunerActions.token, where the favourite requests read it.
 */
package com.galsaza.action.vtuner;

import com.galsaza.http.HttpCallback;

/**
 * Reply of the vTuner server: a token reply (its text is the token) is kept in VTunerActions; any
 * answer tells the callback success, no answer failure.
 */
final class VTunerHandler extends HttpCallback {
    final VTunerResultCallback callback;
    final boolean tokenReply;

    VTunerHandler(VTunerResultCallback callback, boolean tokenReply) {
        this.callback = callback;
        this.tokenReply = tokenReply;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        if (tokenReply) {
            // A blank token reply is routed through onFailure, so the callback hears failure and
            // the stored token stays as it was.
            if (content == null || content.trim().length() == 0) {
                onFailure(new IllegalStateException("empty token"));
                return;
            }
            // Trimmed before storing, e.g. " abc\n" is kept as "abc".
            VTunerActions.token = content.trim();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        if (callback != null) {
            callback.onFailure();
        }
    }
}
