/*
 * Holds one AccountInfo in a static field behind synchronized accessors. Saving replaces the
 * object. Clearing replaces it with a fresh one that keeps only the name and password.
 * saveCredentials edits the current object in place.
 */
package com.galsaza.action.music;

import com.galsaza.model.rhapsody.AccountInfo;

/**
 * The signed-in Napster (Rhapsody) member of the app: the account (token, user id, state) that the
 * API calls use, and the name and password that the sign-in page fills in again. One for the
 * whole app, kept in memory.
 */
public final class SessionManager {
	private static AccountInfo account = new AccountInfo();

	private SessionManager() {
	}

	/** The session is kept in memory, so there is nothing to load. */
	public static void ensureLoaded() {
	}

	public static void init() {
		ensureLoaded();
	}

	public static synchronized AccountInfo getAccountInfo() {
		// Returns the held object itself, so a caller's changes to it are seen by every later
		// reader without calling saveAccountInfo.
		return account;
	}

	public static synchronized void saveAccountInfo(AccountInfo info) {
		account = info;
	}

	/** Forgets the member's token and state; the name and password stay for the sign-in page. */
	public static synchronized void clearSession() {
		AccountInfo cleared = new AccountInfo();
		cleared.username = account.username;
		cleared.password = account.password;
		account = cleared;
	}

	public static synchronized void saveCredentials(String username, String password) {
		account.username = username;
		account.password = password;
	}
}
