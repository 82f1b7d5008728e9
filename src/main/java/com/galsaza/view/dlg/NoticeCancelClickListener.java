/*
 * Cancel button handler for NoticeDialog; calls the listener's onCancel if one is set and leaves
 * dismissing to it.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class NoticeCancelClickListener implements View.OnClickListener {
    final NoticeDialog owner;

    NoticeCancelClickListener(NoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
