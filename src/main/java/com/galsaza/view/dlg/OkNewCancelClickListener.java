/*
 * Cancel handler for OkNewDialog; passes the dialog to the listener's onCancel, if one is set.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class OkNewCancelClickListener implements View.OnClickListener {
final OkNewDialog owner;

OkNewCancelClickListener(OkNewDialog owner) {
	this.owner = owner;
}

@Override
public void onClick(View view) {
	if (owner.listener != null) {
		owner.listener.onCancel(owner);
	}
}
}
