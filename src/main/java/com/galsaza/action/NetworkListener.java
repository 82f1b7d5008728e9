/*
 * onResult gets the trimmed reply; a failed request never calls it.
 */
package com.galsaza.action;

/**
 * Receives a speaker's getNetwork reply: onStart when the request goes out, onResult with the
 * reply.
 */
public interface NetworkListener {

    void onStart();

    void onResult(String result);
}
