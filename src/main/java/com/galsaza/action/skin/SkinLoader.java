/*
 * Posts a SkinLoadedTask to the activity's UI thread with the listener, the theme and either the
 * activity's resources or null; SkinConfig.indexOf decides which, and a negative index means null.
 */
package com.galsaza.action.skin;

import android.app.Activity;

/**
 * Loads a skin for a screen: the skins live among the app's own resources, so the screen's
 * resources are handed to the listener, on the screen's thread; an unknown theme gives null.
 */
public final class SkinLoader {
    private SkinLoader() {
    }

    public static void load(Activity activity, String theme, SkinLoadListener listener) {
        activity.runOnUiThread(new SkinLoadedTask(listener,
                SkinConfig.indexOf(theme) >= 0 ? activity.getResources() : null, theme));
    }
}
