/*
 * Hides the loading overlay; showLoadingWithDelay posts it to run after the caller's chosen number
 * of milliseconds.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import com.galsaza.app.WAApplication;

final class HideLoadingAfterDelay implements Runnable {
	final IHeartFragment fragment;

	HideLoadingAfterDelay(IHeartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false,
				null);
	}
}
