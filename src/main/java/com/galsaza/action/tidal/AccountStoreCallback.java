/*
 * Reports the speaker's acknowledgement of storeActiveAccount to an optional LoginCallback:
 * success passes the AuthInfo this object was built with, and failure calls onError.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.AuthInfo;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The speaker's answer when it stores or forgets the TIDAL account: the sign-in or sign-out is
 * done, and the LoginCallback learns it.
 */
final class AccountStoreCallback implements DlnaServiceCallback {
	private final AuthInfo info;
	private final LoginCallback callback;

	AccountStoreCallback(AuthInfo info, LoginCallback callback) {
		this.info = info;
		this.callback = callback;
	}

	@Override
	public void onSuccess(org.teleal.cling.support.c.a.a.d.b record) {
		if (callback != null) {
			// The sign-out path builds this object with null info, so an empty AuthInfo is sent
			// instead and onSuccess never receives null.
			callback.onSuccess(info == null ? new AuthInfo() : info);
		}
	}

	@Override
	public void onFailure() {
		if (callback != null) {
			callback.onError();
		}
	}
}
