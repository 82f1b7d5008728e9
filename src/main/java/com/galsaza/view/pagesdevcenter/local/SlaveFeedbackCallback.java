/*
 * On success, stores the HTTP reply on the LogFeedbackFragment owning the task and sets
 * requestSent, which TimeoutTask polls. A failure only calls the base handler.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.http.HttpCallback;

final class SlaveFeedbackCallback extends HttpCallback {
	final SlaveFeedbackTask task;

	SlaveFeedbackCallback(SlaveFeedbackTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(String result) {
		super.onSuccess(result);
		this.task.owner.responseText = result;
		this.task.owner.requestSent = true;
	}

	@Override
	public final void onFailure(Throwable error) {
		super.onFailure(error);
	}
}
