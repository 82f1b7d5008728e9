/*
 * Completion signal for token fetches and favourite edits; it carries no data.
 */
package com.galsaza.action.vtuner;

/**
 * Answer of a vTuner request: success or failure.
 */
public interface VTunerResultCallback {

    void onSuccess();

    void onFailure();
}
