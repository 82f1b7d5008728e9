/*
 * Only dismisses the editor; no AliasEditCallback is told about the cancel.
 */
package com.galsaza.view.dlg;

import android.view.View;

/**
 * Cancel on the alias editor: closes it without a new alias.
 */
final class AliasCancelListener implements View.OnClickListener {
    final AliasEditDialog dialog;

    AliasCancelListener(AliasEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
