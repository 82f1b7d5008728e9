/*
 * Hides the loading overlay 20 s after onActivityCreated starts the status query, so it cannot
 * stay up indefinitely.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.app.WAApplication;

final class HideLoadingOnCreate implements Runnable {
	final DevSettingFragment owner;

	HideLoadingOnCreate(DevSettingFragment fragment) {
	    owner = fragment;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}
