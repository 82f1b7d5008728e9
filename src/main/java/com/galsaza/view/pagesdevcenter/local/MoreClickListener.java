package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

/**
 * The title bar's button of the ticket form: sends the ticket.
 */
final class MoreClickListener implements View.OnClickListener {
	final SubmitRequestFragment owner;

	MoreClickListener(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		SubmitRequestFragment.submitRequest(owner);
	}
}
