/*
 * Answers the overwrite question. Confirming saves the album into the slot through downloadItem
 * with the same list and index, then closes the dialog; cancelling only closes it.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.app.Dialog;

import com.galsaza.view.dlg.ConfirmListener;

final class PresetOverwriteConfirm implements ConfirmListener {
    final PresetCheckTask parent;

    PresetOverwriteConfirm(PresetCheckTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onConfirm(Dialog dlg) {
        parent.parent.fragment.downloadItem(parent.parent.index, parent.tracks);
        dlg.dismiss();
    }

    @Override
    public final void onCancel(Dialog dlg) {
        dlg.dismiss();
    }
}
