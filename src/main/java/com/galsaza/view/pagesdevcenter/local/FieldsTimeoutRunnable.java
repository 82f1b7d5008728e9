package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.app.WAApplication;

/**
 * 15 seconds after the ticket fields were asked for: the loading goes, whether or not they came.
 */
final class FieldsTimeoutRunnable implements Runnable {
	final SubmitRequestFragment owner;

	FieldsTimeoutRunnable(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}
