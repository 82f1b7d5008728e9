package com.galsaza.view.pagesdevcenter;

import android.widget.RadioGroup;

import com.galsaza.OPURES.R;

/**
 * A colour picked on the colour screen: it is remembered as the selection and the screen is shown
 * in that skin, until the user confirms with the finish button.
 */
final class ColorCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ChangeColorActivity activity;

    ColorCheckedChangeListener(ChangeColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String theme;
        if (checkedId == R.id.vradiobtn_black) {
            theme = "black";
        } else if (checkedId == R.id.vradiobtn_violet) {
            theme = "violet";
        } else if (checkedId == R.id.vradiobtn_write) {
            theme = "white";
        } else {
            return;
        }
        activity.selectedColor = theme;
        activity.selectedTheme = theme;
        ChangeColorActivity.loadSkin(activity, theme);
    }
}
