/*
 * Runnable that shows a NamedValue's label, formatted by TextFormatter, in the fragment's
 * queueText. data must be a NamedValue, or run throws ClassCastException.
 */
package com.galsaza.view.alarm;

import com.galsaza.model.values.NamedValue;
import com.galsaza.view.dlg.TextFormatter;

final class SetTextRunnable implements Runnable {
    final AlarmEditFragment owner;
    final Object data;

    SetTextRunnable(AlarmEditFragment owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        NamedValue share = (NamedValue) this.data;
        owner.queueText.setText(TextFormatter.format(share.getLabel()));
    }
}
