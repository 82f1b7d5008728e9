/*
 * Chooses from the speaker's account answer among three outcomes. It reports no account, reuses
 * the app's last sign-in when the names match, or signs in again with the name and password the
 * speaker holds.
 */
package com.galsaza.action.music;

import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The Napster (Rhapsody) account that the speaker keeps (p "1" = signed in, a the name, m the
 * password): the app's last sign-in of that name gives its token, else it signs in again; a
 * speaker without one answers status "not login".
 */
final class SpeakerAccountCallback implements DlnaServiceCallback {
	final UserInfoListener listener;

	SpeakerAccountCallback(UserInfoListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(org.teleal.cling.support.c.a.a.d.b result) {
		// "1".equals tolerates a null p, and a null result also counts as not signed in.
		if (result == null || !"1".equals(result.p)) {
			AccountInfo info = new AccountInfo();
			info.status = "not login";
			listener.onSuccess(info);
		} else if (RhapsodyService.last != null && RhapsodyService.last.username.equals(result.a)) {
			listener.onSuccess(RhapsodyService.last.toAccount());
		} else {
			// The null source keeps LoginHandler from storing the account on the speaker again.
			// This fresh sign-in also replaces RhapsodyService.last.
			RhapsodyService.signIn(result.a, result.m, new LoginHandler(null, result.a, result.m, new AccountLoginCallback(listener)));
		}
	}

	@Override
	public void onFailure() {
		listener.onFailure();
	}
}
