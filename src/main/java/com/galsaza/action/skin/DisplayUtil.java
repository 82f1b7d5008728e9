/*
 * Resolves a themed colour by name in the skin's resources, so a skin can override bundled colours
 * one name at a time.
 */
package com.galsaza.action.skin;

import android.content.Context;
import android.content.res.Resources;

/**
 * Colours of a skin: the colour named name_theme in the skin's resources (e.g.
 * color_font_default_white), or the bundled colour when the skin has none.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int getColor(Context context, int defaultResId, Resources skin, String name, String theme) {
        int id = skin.getIdentifier(name + "_" + theme, "color", context.getPackageName());
        // An id of 0 means the skin has no such colour, such as color_font_default_violet, so the
        // app's own defaultResId is used.
        if (id != 0) {
            return skin.getColor(id);
        }
        return context.getResources().getColor(defaultResId);
    }
}
