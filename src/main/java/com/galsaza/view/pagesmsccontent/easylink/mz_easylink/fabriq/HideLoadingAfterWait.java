/*
 * Hides the loading overlay. LogoutConfirmCallback posts this as a 20 s fallback in case its
 * request never answers.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.app.WAApplication;

final class HideLoadingAfterWait implements Runnable {
	final DevSettingFragment owner;

	HideLoadingAfterWait(DevSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}
