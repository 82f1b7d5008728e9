/*
 * On success, stores the HTTP reply on the LogFeedbackFragment reached through task.counter.owner
 * and sets requestSent, which TimeoutTask polls. A failure only runs the base handler.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.http.HttpCallback;

final class MasterFeedbackCallback extends HttpCallback {
	final MasterFeedbackTask task;

	MasterFeedbackCallback(MasterFeedbackTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(String result) {
		super.onSuccess(result);
		this.task.counter.owner.responseText = result;
		this.task.counter.owner.requestSent = true;
	}

	@Override
	public final void onFailure(Throwable error) {
		super.onFailure(error);
	}
}
