package com.galsaza.view.dlg;

import android.view.View;

/**
 * A row of an OptionsDialog: tells the dialog's item listener the row's position.
 */
final class OptionsRowListener implements View.OnClickListener {
    final OptionsDialog dialog;
    final int position;

    OptionsRowListener(OptionsDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.itemClickListener != null) {
            dialog.itemClickListener.onItemClick(position, dialog.items);
        }
    }
}
