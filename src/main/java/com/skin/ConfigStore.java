/*
 * Each getter turns a name into an id through ResourceHelper, then fetches the value from the
 * application's own resources.
 */
package com.skin;

import android.graphics.drawable.Drawable;

import com.galsaza.app.WAApplication;

/**
 * The app's skin: strings and drawables looked up by name among its resources, for the texts and
 * art a build may override. Each getter returns null when the name is not a resource, and the
 * callers then fall back to their own default. loadDrawable is getDrawable under another name.
 */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static String getString(String name) {
        int id = ResourceHelper.getIdentifier(name, "string");
        // Zero means no such resource, and ResourceHelper also returns it for a null name, so the
        // method returns null instead of letting getString throw Resources.NotFoundException.
        if (id == 0) {
            return null;
        }
        // ResourceHelper returns 0 when WAApplication.instance is null, so this line runs only
        // with an application instance present.
        return WAApplication.instance.getResources().getString(id);
    }

    public static Drawable getDrawable(String name) {
        int id = ResourceHelper.getIdentifier(name, "drawable");
        // The same zero check as getString, applied to drawables.
        if (id == 0) {
            return null;
        }
        return WAApplication.instance.getResources().getDrawable(id);
    }

    public static Drawable loadDrawable(String name) {
        return getDrawable(name);
    }
}
