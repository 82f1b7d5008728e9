/*
 * Hides the loading overlay one second after LoginCheckCallback.onSuccess, reaching the fragment
 * through the callback.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.app.WAApplication;

final class HideLoadingDelayed implements Runnable {
	final LoginCheckCallback owner;

	HideLoadingDelayed(LoginCheckCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(owner.owner.getActivity(), false, null);
	}
}
