/*
 * Parsing happens inside one try, so malformed JSON and a missing clientId both end in
 * onError(-1). Transport failures report their status instead.
 */
package com.galsaza.action.alexa;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.alexa.AlexaConfig;

import org.json.JSONObject;

/**
 * Reads the speaker's getAlexaProfile reply (JSON: clientId, productId, deviceSerialNumber,
 * redirectUri) into an AlexaConfig; a reply without a client id is an error.
 */
final class ProfileHandler extends HttpCallback {
    final ProfileCallback callback;

    ProfileHandler(ProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            AlexaConfig profile = new AlexaConfig();
            // getString throws when clientId is absent, which makes it the one required field; the
            // other three default to an empty string.
            profile.clientId = json.getString("clientId");
            profile.productId = json.optString("productId", "");
            profile.deviceSerialNumber = json.optString("deviceSerialNumber", "");
            profile.redirectUri = json.optString("redirectUri", "");
            // A null callback is allowed; the parsed profile is then dropped.
            if (callback != null) {
                callback.onSuccess(profile);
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
            // Status 0 becomes -1, so callers never see 0; any other status, such as 401, passes
            // as it is.
            callback.onError(statusCode == 0 ? -1 : statusCode);
        }
    }
}
