/*
 * Hides the wait dialog for an AnchorDetailFragment when run; it changes nothing else on that
 * fragment.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable {

	final AnchorDetailFragment fragment;

	DismissLoadingRunnable(AnchorDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}

}
