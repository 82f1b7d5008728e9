/*
 * Holds the one TIDAL session in a static field; the instance is only a handle. Saving, reading
 * and clearing are synchronized on the class, so all threads see one value, and the other public
 * methods are aliases of these.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.LoginInfo;
import com.galsaza.model.tidal.TidalUserInfo;

/**
 * The signed-in TIDAL session of the app (user id, session id, country code and the account), one
 * for the whole app; the pages reach it under several names.
 */
public final class SessionManager {
	private static final SessionManager instance = new SessionManager();
	private static TidalUserInfo session = null;

	private SessionManager() {
	}

	public static SessionManager getInstance() {
		return instance;
	}

	public static synchronized void saveSession(TidalUserInfo info) {
		session = info;
	}

	public static void setUserInfo(TidalUserInfo info) {
		saveSession(info);
	}

	public static synchronized TidalUserInfo getSession() {
		return session;
	}

	public static TidalUserInfo getUserInfo() {
		return getSession();
	}

	/**
	 * Returning the TidalUserInfo as a LoginInfo compiles only because TidalUserInfo is a
	 * LoginInfo.
	 */
	public static LoginInfo getLoginInfo() {
		return getSession();
	}

	/** Forgets the session; the next sign-in stores a new one. */
	public static synchronized void clearSession() {
		session = null;
	}

	/** The session is kept in memory, so there is nothing to reload. */
	public static void refreshSession() {
	}

	public static void refresh() {
		refreshSession();
	}
}
