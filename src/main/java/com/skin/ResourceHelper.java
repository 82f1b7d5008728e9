/*
 * Wraps one call to Resources.getIdentifier in the app's own package, guarded against nulls.
 */
package com.skin;

import com.galsaza.app.WAApplication;

/**
 * Finds the id of one of the app's resources from its name and type ("drawable", "string", ...),
 * for art that the code picks by name. getResourceId is the same lookup under the name some
 * screens use. Both return 0 when there is no such resource.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static int getIdentifier(String name, String type) {
        // Null arguments or a missing application give 0, the same answer as an unknown name, so
        // callers need to test only for 0.
        if (name == null || type == null || WAApplication.instance == null) {
            return 0;
        }
        return WAApplication.instance.getResources().getIdentifier(name, type, WAApplication.instance.getPackageName());
    }

    public static int getResourceId(String name, String type) {
        // This returns exactly what getIdentifier returns, including 0.
        return getIdentifier(name, type);
    }
}
