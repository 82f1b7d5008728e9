/*
 * Single constant; the payload's loggedIn flag carries the detail.
 */
package com.galsaza.model.notify.event;

/**
 * Kinds of AppEvent that the app tells its observing pages of (a service account signed out).
 */
public enum EventType {
	LOGOUT
}
