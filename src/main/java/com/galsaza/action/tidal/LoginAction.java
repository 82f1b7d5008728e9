/*
 * Eager singleton: login posts the credentials as a form to /login/username and leaves the rest to
 * LoginReply, which stores the account on the speaker; logout goes through ActionManager.
 */
package com.galsaza.action.tidal;

/**
 * Signs in to TIDAL (user name and the password in the scrambled form that the login page makes
 * and the speaker keeps) and hands the account to the active speaker; signs out.
 */
public final class LoginAction {
	private static final LoginAction instance = new LoginAction();

	public static LoginAction getInstance() {
		return instance;
	}

	public void login(String source, String userName, String password, String token, LoginCallback callback) {
		// Every value is URL-encoded, so characters such as '&' or '=' in a password cannot split
		// the form.
		TidalCall.send("POST", UrlBuilder.base() + "/login/username", "username=" + UrlBuilder.encode(userName)
				+ "&password=" + UrlBuilder.encode(password) + "&token=" + UrlBuilder.encode(token),
				new LoginReply(source, userName, password, callback));
	}

	public void logout(String source, LoginCallback callback) {
		ActionManager.getInstance().logout(source, callback);
	}
}
