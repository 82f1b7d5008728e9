package com.galsaza.view.pagesdevcenter;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.skin.SkinConfig;

/**
 * Buttons of the colour screen: finish keeps the picked colour as the app's skin and closes the
 * screen; back closes it without keeping anything.
 */
final class ColorClickListener implements View.OnClickListener {
    final ChangeColorActivity activity;

    ColorClickListener(ChangeColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.vbtn_finish && activity.selectedTheme != null
                && SkinConfig.indexOf(activity.selectedTheme) >= 0) {
            SkinConfig.setColorIndex(SkinConfig.indexOf(activity.selectedTheme));
        }
        activity.finish();
    }
}
