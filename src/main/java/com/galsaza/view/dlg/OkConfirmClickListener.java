/*
 * Confirm handler for OkDialog; passes the dialog to onConfirm so the listener can close it.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class OkConfirmClickListener implements View.OnClickListener {
final OkDialog owner;

OkConfirmClickListener(OkDialog owner) {
	this.owner = owner;
}

@Override
public void onClick(View view) {
	if (owner.listener != null) {
		owner.listener.onConfirm(owner);
	}
}
}
