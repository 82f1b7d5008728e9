/*
 * Single-method answer; true means the status reported internet access.
 */
package com.galsaza.action.wait;

/**
 * Answer of WaitDialogLauncher: whether the speaker can upgrade now (it reaches the internet).
 */
public interface WaitCallback {

    void onResult(boolean result);
}
