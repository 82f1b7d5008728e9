/*
 * Cached name TextView for one alias row, kept in the row view's tag, plus its dialog.
 */
package com.galsaza.view.dlg;

import android.widget.TextView;

public final class AliasViewHolder {
    final AliasDialog dialog;
    public TextView nameView;

    public AliasViewHolder(AliasDialog aliasdialog) {
        this.dialog = aliasdialog;
    }
}
