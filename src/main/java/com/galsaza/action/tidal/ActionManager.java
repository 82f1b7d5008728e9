/*
 * Eager singleton that sends account questions to the active speaker through SpeakerActions and
 * turns the replies into callbacks via AccountStatusCallback and AccountStoreCallback.
 */
package com.galsaza.action.tidal;

import com.galsaza.service.SpeakerActions;

/**
 * The TIDAL account as the active speaker keeps it: whether it holds one (the entry page asks
 * before it opens the home page or the sign-in), and signing it out.
 */
public final class ActionManager {
	private static final ActionManager instance = new ActionManager();

	private ActionManager() {
	}

	public static ActionManager getInstance() {
		return instance;
	}

	/** The account that the speaker holds for source, with the app's session for it. */
	public void request(String source, UserInfoCallback callback) {
		SpeakerActions.requestActiveAccount(source, new AccountStatusCallback(callback));
	}

	/** Signs out: the speaker forgets the account and the app its session. */
	public void logout(String source, LoginCallback callback) {
		// The app's session is dropped before the speaker answers, so the app counts as signed out
		// even if the speaker's call fails.
		SessionManager.clearSession();
		// Empty name and password are stored in place of the account.
		SpeakerActions.storeActiveAccount(source, "", "", new AccountStoreCallback(null, callback));
	}
}
