/*
 * Runs on the fragment's handler and applies a queried account status by setting loggedIn and
 * sending StatusHandler the matching message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.model.alexa.AlexaAccount;

final class LoginStatusRunnable implements Runnable {
	final AlexaAccount result;

	final LoginCheckCallback owner;

	LoginStatusRunnable(LoginCheckCallback checkCallback, AlexaAccount accountResult) {
		owner = checkCallback;
		result = accountResult;
	}

	@Override
	public void run() {
		// Only the exact strings "login" and "not login" are acted on. Any other value leaves
		// loggedIn and the status views unchanged.
		if (result.loginStatus.equals("login")) {
            owner.owner.loggedIn = true;
            owner.owner.statusHandler.sendEmptyMessage(1);
		} else if (result.loginStatus.equals("not login")) {
            owner.owner.loggedIn = false;
            owner.owner.statusHandler.sendEmptyMessage(0);
		}
	}
}
