package com.galsaza.view.pagesdevcenter;

import android.content.res.Resources;

import com.galsaza.action.skin.SkinLoadListener;

/**
 * A skin loaded for the colour screen: the screen takes on its colours.
 */
final class SkinLoadCallback implements SkinLoadListener {
    final ChangeColorActivity activity;

    SkinLoadCallback(ChangeColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkinLoaded(Resources resources, String theme) {
        activity.applyColors(resources, theme);
    }
}
