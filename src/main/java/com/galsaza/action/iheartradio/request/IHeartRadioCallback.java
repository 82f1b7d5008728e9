/*
 * PreloadHandler calls onResult with the raw reply after keeping it in IHeartRadioRequest.
 */
package com.galsaza.action.iheartradio.request;

/**
 * Answer of an iHeartRadio catalogue request: the reply (JSON text), or the error.
 */
public interface IHeartRadioCallback {

    void onResult(String json);

    void onFailure(Throwable error);
}
