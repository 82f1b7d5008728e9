package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

/**
 * Back on the ticket form: goes back to the feedback menu.
 */
final class SubmitBackListener implements View.OnClickListener {
	final SubmitRequestFragment owner;

	SubmitBackListener(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.getActivity() != null) {
			owner.getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
