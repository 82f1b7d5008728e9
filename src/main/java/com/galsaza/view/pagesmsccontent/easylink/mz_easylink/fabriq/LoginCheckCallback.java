/*
 * Receives the answer to the login-status query. On error it records logged-out, sends message 0
 * and hides the overlay a second later. On success it applies the status through
 * LoginStatusRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.action.alexa.TokenCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.alexa.AlexaAccount;

final class LoginCheckCallback implements TokenCallback {
	final DevSettingFragment owner;

	LoginCheckCallback(DevSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onError(int i) {
		owner.loggedIn = false;
		owner.statusHandler.sendEmptyMessage(0);
		owner.handler.postDelayed(new HideLoadingNow(this), 1000);
	}

	@Override
	public void onSuccess(AlexaAccount alexaAccount) {
		// With no handler, the overlay is hidden at once and the account result is dropped.
		if (owner.handler == null) {
			WAApplication.instance.showLoading(owner.getActivity(), false, null);
		} else {
			owner.handler.postDelayed(new HideLoadingDelayed(this), 1000);
			owner.handler.post(new LoginStatusRunnable(this, alexaAccount));
		}
	}
}
