/*
 * Reads the sign-in answer into a LoginData, then asks the speaker to store the account. The
 * LoginCallback hears of success only after the speaker acknowledges, through
 * AccountStoreCallback.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.LoginData;
import com.galsaza.service.SpeakerActions;

import org.json.JSONObject;

/**
 * The answer of a TIDAL sign-in: a session (user id, session id, country code), which the speaker
 * is then told to keep with the account; a refusal fails the LoginCallback.
 */
final class LoginReply implements TidalReply {
	private final String source;
	private final String userName;
	private final String password;
	private final LoginCallback callback;

	LoginReply(String source, String userName, String password, LoginCallback callback) {
		this.source = source;
		this.userName = userName;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public void onReply(int status, String body) {
		LoginData data = new LoginData();
		try {
			if (status != 200) {
				callback.onError();
				return;
			}
			JSONObject json = new JSONObject(body);
			// userId and sessionId are required: getString throws when either is missing, and that
			// ends in onError.
			data.userId = json.getString("userId");
			data.sessionId = json.getString("sessionId");
			// The one session id also serves as the session token and the access token.
			data.sessionToken = data.sessionId;
			data.accessToken = data.sessionId;
			// countryCode defaults to "US" when the answer lacks it.
			data.countryCode = json.optString("countryCode", "US");
			data.userName = userName;
			data.password = password;
			data.status = "Auto_Define";
		} catch (Exception e) {
			callback.onError();
			return;
		}
		SpeakerActions.storeActiveAccount(source, userName, password, new AccountStoreCallback(data, callback));
	}
}
