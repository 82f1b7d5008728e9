/*
 * Looks up a drawable whose name carries the current theme as a suffix. The theme is read anew on
 * each call, so a changed skin applies from the next lookup.
 */
package com.galsaza.action.skin;

import android.graphics.drawable.Drawable;

import com.galsaza.app.WAApplication;
import com.skin.ResourceHelper;

/**
 * Art of the current skin: the drawable named name_theme (e.g. select_btn_black_violet for the
 * violet skin), or null when the skin has none, so the caller falls back to its own.
 */
public final class SkinDrawables {
    private SkinDrawables() {
    }

    public static Drawable getDrawable(String name) {
        int id = ResourceHelper.getIdentifier(name + "_" + SkinConfig.getTheme(), "drawable");
        // For example, "select_btn" with the white skin looks for select_btn_white.
        if (id == 0) {
            return null;
        }
        return WAApplication.instance.getResources().getDrawable(id);
    }
}
