/*
 * Confirm handler for OkNewDialog; passes the dialog to onConfirm, leaving dismissal to the
 * listener.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class OkNewConfirmClickListener implements View.OnClickListener {
final OkNewDialog owner;

OkNewConfirmClickListener(OkNewDialog owner) {
	this.owner = owner;
}

@Override
public void onClick(View view) {
	if (owner.listener != null) {
		owner.listener.onConfirm(owner);
	}
}
}
