/*
 * Serves both the token server exchange and the speaker's stored-account query, which answer in
 * the same JSON shape.
 */
package com.galsaza.action.alexa;

import com.galsaza.model.alexa.AlexaAccount;

/**
 * Answer of an Alexa token request: the account's tokens, or an error code (an HTTP status, or -1
 * when no answer came).
 */
public interface TokenCallback {

    void onSuccess(AlexaAccount account);

    void onError(int code);
}
