/*
 * Bound to the main looper whichever thread builds it, so its messages are handled on the main
 * thread.
 */
package com.galsaza.action.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * The application's handler for action results on the main thread (WAApplication.actionHandler);
 * nothing creates it yet.
 */
public final class ActionHandler extends Handler {

    public ActionHandler() {
        super(Looper.getMainLooper());
    }
}
