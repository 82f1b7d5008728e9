/*
 * A callback that receives a loaded skin's resources together with its theme name.
 */
package com.galsaza.action.skin;

import android.content.res.Resources;

/**
 * Told when a skin's resources are ready (null when there are none), on the screen's thread.
 */
public interface SkinLoadListener {
    void onSkinLoaded(Resources resources, String theme);
}
