/*
 * Confirm button handler for NoticeDialog; calls onConfirm if a listener is set, without
 * dismissing.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class NoticeConfirmClickListener implements View.OnClickListener {
final NoticeDialog owner;

NoticeConfirmClickListener(NoticeDialog owner) {
	this.owner = owner;
}

@Override
public void onClick(View view) {
	if (owner.listener != null) {
		owner.listener.onConfirm();
	}
}
}
