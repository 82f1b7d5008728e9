/*
 * Handles the ticket-submission reply for SubmitRequestFragment. It hides the loading indicator
 * and judges success by whether the reply text contains expectedText, which is the subject that
 * was sent. A match posts 1 to the fragment's resultHandler and pops the back stack. A null reply
 * goes to onFailure, which posts -1.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class SubmitRequestCallback extends HttpCallback {
	final SubmitRequestFragment owner;
	final String expectedText;

	SubmitRequestCallback(SubmitRequestFragment owner, String expectedText) {
		this.owner = owner;
		this.expectedText = expectedText;
	}

	@Override
	public final void onSuccess(String result) {
		WAApplication.instance.showLoading(this.owner.getActivity(), false,
				null);
		if (result == null) {
			// On this path the loading indicator is hidden a second time inside onFailure.
			this.onFailure((Throwable) null);
		} else {
			// A non-null reply that lacks the subject posts no message and leaves the form on
			// screen.
			if (result.contains(this.expectedText)) {
				this.owner.resultHandler.sendEmptyMessage(1);
				FragmentActivity activity = this.owner.getActivity();
				if (activity != null && activity.getSupportFragmentManager() != null) {
					activity.getSupportFragmentManager().popBackStack();
				}
			}
		}
	}

	@Override
	public final void onFailure(Throwable error) {
		super.onFailure(error);
		WAApplication.instance.showLoading(this.owner.getActivity(), false,
				null);
		this.owner.resultHandler.sendEmptyMessage(-1);
	}
}
