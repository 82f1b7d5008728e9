/*
 * Entry point for Napster sign-in and account lookup, behind one shared instance. login posts the
 * password grant through signIn and lets LoginHandler finish. getUserInfo asks the speaker for its
 * account and lets SpeakerAccountCallback reuse or renew the token. The static last links a
 * sign-in to later lookups.
 */
package com.galsaza.action.music;

import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.model.rhapsody.LoginResponse;
import com.galsaza.service.SpeakerActions;
import com.loopj.android.http.RequestParams;

/**
 * Napster (Rhapsody) sign-in: the API gives the member's token for a name and password (in the
 * scrambled form of the sign-in page), and the active speaker is told to keep the account; the
 * account that the speaker keeps is read back with the member's token and state.
 */
public final class RhapsodyService {
	private static final RhapsodyService instance = new RhapsodyService();
	/** The last sign-in of the app, whose token serves the account that the speaker keeps. */
	static LoginResponse last = null;

	private RhapsodyService() {
	}

	public static RhapsodyService getInstance() {
		return instance;
	}

	/** Signs in; the result holds the token, or the callback fails. */
	public void login(String source, String userName, String password, String token, LogoutResultCallback callback) {
		// The handler keeps the source, name and password, so a success can be stamped and stored
		// without asking for them again.
		signIn(userName, password, new LoginHandler(source, userName, password, callback));
	}

	/** The account that the speaker keeps for source, signed in with the API. */
	public void getUserInfo(String source, UserInfoListener listener) {
		SpeakerActions.requestActiveAccount(source, new SpeakerAccountCallback(listener));
	}

	static void signIn(String userName, String password, LoginHandler handler) {
		RequestParams params = new RequestParams();
		params.put("username", userName);
		params.put("password", password);
		params.put("grant_type", "password");
		// A new ServiceClient is made for each call; its sendRequest applies any rhapsody.host
		// redirect before the post goes out.
		new ServiceClient().post("https://api.napster.com/oauth/token", params, handler);
	}

	/** The token answer of a sign-in, or null when it is not one. */
	static LoginResponse parseLogin(String body) {
		try {
			org.json.JSONObject json = new org.json.JSONObject(body);
			LoginResponse response = new LoginResponse();
			// optString and optBoolean give empty strings and false for missing keys, so any JSON
			// object parses. Only a body that is not a JSON object yields null.
			response.token = json.optString("access_token");
			response.userId = json.optString("user_id");
			response.state = json.optString("state");
			response.limited = json.optBoolean("limited");
			return response;
		} catch (org.json.JSONException e) {
			return null;
		}
	}
}
