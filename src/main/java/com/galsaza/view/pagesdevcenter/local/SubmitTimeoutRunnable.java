package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.app.WAApplication;

/**
 * 15 seconds after a ticket was sent: the loading goes, whether or not the server answered.
 */
final class SubmitTimeoutRunnable implements Runnable {
	final SubmitRequestFragment owner;

	SubmitTimeoutRunnable(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}
