/*
 * Immutable: loggedIn is final, fixed when the payload is built.
 */
package com.galsaza.model.notify.event;

/**
 * What an AppEvent carries: whether the account is still signed in.
 */
public final class EventPayload {
	public final boolean loggedIn;

	public EventPayload(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
