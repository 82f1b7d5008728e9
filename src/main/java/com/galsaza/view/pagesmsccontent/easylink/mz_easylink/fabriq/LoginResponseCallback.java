/*
 * Handles the answer to the request LogoutConfirmCallback sends. Either way the overlay is hidden,
 * and on success message 0 redraws the logged-out state.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class LoginResponseCallback extends HttpCallback {
	final DevSettingFragment owner;

	LoginResponseCallback(DevSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSuccess(String responseString) {
		super.onSuccess(responseString);
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		if (owner.handler != null) {
			owner.statusHandler.sendEmptyMessage(0);// 注销账号
		}
	}

	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}
