/*
 * onError receives an HTTP status, or -1 when there was no status or the reply could not be read.
 */
package com.galsaza.action.alexa;

import com.galsaza.model.alexa.AlexaConfig;

/**
 * Answer of AlexaManager.fetchProfile: the speaker's Alexa profile (client id, product id, serial
 * number, redirect URI), or an error code.
 */
public interface ProfileCallback {

    void onSuccess(AlexaConfig profile);

    void onError(int code);
}
