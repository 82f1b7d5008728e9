/*
 * Hides the loading overlay; showLoading posts it 3000 ms after showing the overlay, so the
 * overlay goes away then at the latest.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import com.galsaza.app.WAApplication;

final class HideLoadingAfterTimeout implements Runnable {
	final IHeartFragment fragment;

	HideLoadingAfterTimeout(IHeartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false,
				null);
	}
}
