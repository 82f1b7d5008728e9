/*
 * Builds httpapi.asp command URLs against the master device's IP to read or change its language
 * setting. Each URL is sent as a GET, and the result reaches the caller's callback through a
 * forwarding wrapper.
 */
package com.galsaza.action;

import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;

/** Alexa和语言相关 */
public final class AlexaLanguageApi {

	public static void getAlexaLanguage(DeviceItem masterDevice,
			HttpCallback callback) {
		String deviceIp = masterDevice.ip;
		String cmd = "alexaGetLanguage";

		String url = String.format("http://%s/httpapi.asp?command=%s",
				deviceIp, cmd);

		HttpClient.get(url, new AlexaGetLanguageCallback(callback));
	}

	public static void setAlexaLanguage(DeviceItem masterDevice,
			String language, HttpCallback callback) {

		String deviceIp = masterDevice.ip;
		String cmd = "alexaSetLanguage";

		// The language is inserted raw after a colon and is not URL-encoded, so "en_us" gives
		// command=alexaSetLanguage:en_us.
		String url = String.format("http://%s/httpapi.asp?command=%s:%s",
				deviceIp, cmd, language);

		HttpClient.get(url, new AlexaSetLanguageCallback(callback));
	}

}
