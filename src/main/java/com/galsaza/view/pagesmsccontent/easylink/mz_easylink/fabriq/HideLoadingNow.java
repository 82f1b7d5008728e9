/*
 * Hides the loading overlay on the query's error path. LoginCheckCallback.onError posts it with a
 * one-second delay.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.app.WAApplication;

final class HideLoadingNow implements Runnable {
	final LoginCheckCallback owner;

	HideLoadingNow(LoginCheckCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(owner.owner.getActivity(), false, null);
	}
}
