/*
 * Handles both token sources the same way. A JSON reply with access_token becomes an AlexaAccount.
 * Malformed JSON, or a reply without an access token, becomes onError(-1).
 */
package com.galsaza.action.alexa;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.alexa.AlexaAccount;

import org.json.JSONObject;

/**
 * Reads a token reply (JSON: access_token, refresh_token, token_type, from the token server or the
 * speaker) into an AlexaAccount; a reply without an access token is an error.
 */
final class TokenHandler extends HttpCallback {
    final TokenCallback callback;

    TokenHandler(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            AlexaAccount account = new AlexaAccount();
            // access_token is the only required field; a missing refresh_token becomes an empty
            // string.
            account.accessToken = json.getString("access_token");
            account.refreshToken = json.optString("refresh_token", "");
            // tokenType and loginStatus are fixed values, not read from the reply, so the reply's
            // token_type plays no part.
            account.tokenType = "access_token";
            account.loginStatus = "login";
            if (callback != null) {
                callback.onSuccess(account);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(-1);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        if (callback != null) {
            // Status 0 becomes -1, so 0 never reaches the callback; other statuses pass as they
            // are.
            callback.onError(statusCode == 0 ? -1 : statusCode);
        }
    }
}
