/*
 * Maps the speaker's account reply to a TidalUserInfo for the UserInfoCallback; a failed call
 * becomes onError.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The speaker's answer about the TIDAL account it keeps: "Auto_Define" with the app's session
 * when it holds one that the app has signed in, "not login" otherwise.
 */
final class AccountStatusCallback implements DlnaServiceCallback {
	private final UserInfoCallback callback;

	AccountStatusCallback(UserInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(org.teleal.cling.support.c.a.a.d.b record) {
		TidalUserInfo session = SessionManager.getSession();
		TidalUserInfo info = session;
		// Only when record.p is "1" and a session exists is the session object itself marked
		// Auto_Define and passed on. Otherwise a fresh object marked "not login" is passed, and
		// the stored session is left untouched.
		if (!"1".equals(record.p) || session == null) {
			info = new TidalUserInfo();
			info.status = "not login";
		} else {
			info.status = "Auto_Define";
		}
		callback.onUserInfo(info);
	}

	@Override
	public void onFailure() {
		callback.onError();
	}
}
