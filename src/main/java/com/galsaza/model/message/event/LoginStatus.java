/*
 * Immutable carrier: its single flag is final and set once by the constructor.
 */
package com.galsaza.model.message.event;

/**
 * What a MessageEvent carries: whether the account is signed in.
 */
public final class LoginStatus {
	public final boolean loggedIn;

	public LoginStatus(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
