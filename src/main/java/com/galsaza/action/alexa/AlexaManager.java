/*
 * The sign-in runs in this order. fetchProfile gives the client id and redirect URI, and the
 * sign-in page at signInUrl then yields a code. The code-taking getUserInfoFromDevice trades that
 * code at tokenUrl with the same profile, and setAccessToken stores the tokens on the speaker.
 * Speaker commands are GET requests through HttpClient, built by commandUrl. Only the token trade
 * is a form POST, sent through the shared tokenClient. Every result arrives through a callback,
 * and the class keeps no state besides that client.
 */
package com.galsaza.action.alexa;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.alexa.AlexaConfig;

import java.net.URLEncoder;

/**
 * Alexa sign-in of a speaker: reads the speaker's Alexa profile, trades the sign-in page's code for
 * tokens at the token server, hands the tokens to the speaker, asks the speaker which account it
 * holds, and signs it out. Speaker requests go to its httpapi; the sign-in page and the token
 * server are Amazon's, or the stand-in that the setting amazon.host names.
 */
public final class AlexaManager {
    /**
     * One client serves every token POST; speaker commands do not use it.
     */
    static final AsyncHttpClient tokenClient = new AsyncHttpClient();

    /**
     * An Amazon server's base address, or http://HOST:PORT when the setting amazon.host names one
     * (the sign-in stand-in on this machine).
     */
    static String base(String amazon) {
        String host = System.getProperty("amazon.host");
        // A null or empty setting keeps the Amazon address. Any other value is used as host or
        // host:port over plain http, and callers append the path.
        return host == null || host.length() == 0 ? amazon : "http://" + host;
    }

    /** The sign-in page's address. */
    public static String signInUrl() {
        return base("https://www.amazon.com") + "/ap/oa";
    }

    /** The token server's address. */
    public static String tokenUrl() {
        return base("https://api.amazon.com") + "/auth/o2/token";
    }
    private AlexaManager() {
    }

    static String commandUrl(DeviceItem device, String command) {
        // The command is appended without encoding, so callers pass every argument through encode
        // first.
        return "http://" + device.ip + "/httpapi.asp?command=" + command;
    }

    static String encode(String value) {
        try {
            // Form encoding in UTF-8 turns a null value into an empty string and ":" into %3A, so
            // a value cannot add a field to a colon-separated command; for example, "a b:c"
            // becomes "a+b%3Ac".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            // UTF-8 is a charset every Java runtime supports, so this branch only satisfies the
            // checked exception.
            return "";
        }
    }

    /** The speaker's Alexa profile (getAlexaProfile), as JSON. */
    public static void fetchProfile(DeviceItem device, ProfileCallback callback) {
        HttpClient.get(commandUrl(device, "getAlexaProfile"), new ProfileHandler(callback));
    }

    /** Signs the speaker's Alexa account out (alexaLogout), under the name the speaker settings page calls it by. */
    public static void fetchProfile(DeviceItem device, HttpCallback callback) {
        // Which overload runs depends on the callback's static type: a ProfileCallback reads the
        // profile, while an HttpCallback signs the speaker out.
        logout(device, callback);
    }

    /** The account that the speaker holds for a source ("ALEXA"), as JSON tokens. */
    public static void getUserInfoFromDevice(DeviceItem device, String source, TokenCallback callback) {
        // The source is encoded before it goes after the colon of the command.
        HttpClient.get(commandUrl(device, "getAlexaAccount:" + encode(source)), new TokenHandler(callback));
    }

    /** Trades a sign-in code for tokens at the token server, with the speaker's profile. */
    public static void getUserInfoFromDevice(AlexaConfig profile, String authCode, TokenCallback callback) {
        RequestParams params = new RequestParams();
        // These are the OAuth authorization-code grant fields. The token server expects client_id
        // and redirect_uri to match the values the sign-in page was opened with, which is why both
        // come from the speaker's profile.
        params.put("grant_type", "authorization_code");
        params.put("code", authCode);
        params.put("client_id", profile.clientId);
        params.put("redirect_uri", profile.redirectUri);
        // Failures reach the callback through TokenHandler.onFailure, as the HTTP status or as -1.
        tokenClient.post(tokenUrl(), params, new TokenHandler(callback));
    }

    /** Hands the tokens to the speaker (setAlexaToken). */
    public static void setAccessToken(DeviceItem device, String accessToken, String refreshToken, HttpCallback callback) {
        // Example: access token a:b and refresh token c give setAlexaToken:a%3Ab:c, so the speaker
        // still sees exactly two fields.
        HttpClient.get(commandUrl(device, "setAlexaToken:" + encode(accessToken) + ":" + encode(refreshToken)), callback);
    }

    /** Signs the speaker's Alexa account out (alexaLogout). */
    public static void logout(DeviceItem device, HttpCallback callback) {
        HttpClient.get(commandUrl(device, "alexaLogout"), callback);
    }
}
