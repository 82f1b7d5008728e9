package com.galsaza.view.dlg;

import android.view.View;

/**
 * A row of an OptionDialog: closes the dialog, then tells the option's listener (the cancel row
 * has none) the option's index.
 */
final class OptionRowListener implements View.OnClickListener {
    final OptionDialog dialog;
    final LanguageSelectListener listener;
    final int index;

    OptionRowListener(OptionDialog dialog, LanguageSelectListener listener, int index) {
        this.dialog = dialog;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onLanguageSelected(index);
        }
    }
}
