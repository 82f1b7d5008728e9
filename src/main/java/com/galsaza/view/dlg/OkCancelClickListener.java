/*
 * Cancel handler for OkDialog; hands the dialog itself to the listener's onCancel, which can
 * dismiss it.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class OkCancelClickListener implements View.OnClickListener {
final OkDialog owner;

OkCancelClickListener(OkDialog owner) {
	this.owner = owner;
}

@Override
public void onClick(View view) {
	if (owner.listener != null) {
		owner.listener.onCancel(owner);
	}
}
}
