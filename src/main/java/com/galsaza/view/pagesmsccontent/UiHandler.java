/*
 * Bound to the main Looper, so it can be created on any thread.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Handler;
import android.os.Looper;

/**
 * The main screen's handler on the main thread, so work posted from any thread touches views
 * there.
 */
final class UiHandler extends Handler
{
    UiHandler()
    {
        super(Looper.getMainLooper());
    }
}
