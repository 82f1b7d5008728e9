/*
 * Carries a loaded skin to its listener as a Runnable. It captures the listener, resources and
 * theme at construction, so run delivers them later unchanged.
 */
package com.galsaza.action.skin;

import android.content.res.Resources;

/**
 * Hands a loaded skin to its listener; posted to the screen's thread.
 */
final class SkinLoadedTask implements Runnable {
    final SkinLoadListener listener;
    final Resources resources;
    final String theme;

    SkinLoadedTask(SkinLoadListener listener, Resources resources, String theme) {
        this.listener = listener;
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final void run() {
        listener.onSkinLoaded(resources, theme);
    }
}
