package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.view.dlg.TextInputListener;

/**
 * The speaker's network name typed on the about page: a non-blank name is sent to the speaker;
 * the dialog closes either way.
 */
final class SsidTextListener implements TextInputListener {
    final AboutDeviceActivity activity;

    SsidTextListener(AboutDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(Dialog d, String input) {
        d.dismiss();
        if (input != null && input.trim().length() > 0) {
            AboutDeviceActivity.access$4200(activity, input);
        }
    }

    @Override
    public final void onCancel(Dialog d) {
        d.dismiss();
    }
}
