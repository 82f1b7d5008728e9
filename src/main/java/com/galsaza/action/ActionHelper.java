/*
 * Both helpers are static and stateless: isRestricted reads the active device on every call, and
 * release hands off to ImageLoader2.
 */
package com.galsaza.action;

import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * App-wide checks and clean-up of the actions: whether the active speaker is restricted (its
 * licence has expired, so its sources stay closed), and the release of the image loads and caches
 * when the app shuts down.
 */
public final class ActionHelper {

    private ActionHelper() {
    }

    public static boolean isRestricted() {
        // A missing application instance and a missing active device both read as not restricted.
        DeviceItem device = WAApplication.instance == null ? null : WAApplication.instance.activeDevice;
        // Any nonzero expired value counts as restricted.
        return device != null && device.expired != 0;
    }

    public static void release() {
        ImageLoader2.release();
    }
}
