/*
 * Static helpers shared by every TIDAL request: base() reads the tidal.host property on each call,
 * country() reads the current session, and encode() prepares path and query parts.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.TidalUserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Addresses of the TIDAL web API. Its base is the service's own, or http://HOST/v1 where the
 * setting tidal.host (a Java system property, HOST:PORT) names a replacement on this machine.
 * The list addresses are also what a queue on the speaker keeps, so that it can page on.
 */
public final class UrlBuilder {

	private UrlBuilder() {
	}

	public static String base() {
		String host = System.getProperty("tidal.host");
		return host == null || host.length() == 0 ? "https://api.tidalhifi.com/v1" : "http://" + host + "/v1";
	}

	/** The country that the sign-in gave the session (US before one), which the catalogue's answers follow. */
	static String country() {
		TidalUserInfo session = SessionManager.getSession();
		// No session, or a session with an empty country code, gives "US".
		return session == null || session.countryCode.length() == 0 ? "US" : session.countryCode;
	}

	static String encode(String text) {
		try {
			// null encodes as "", and URLEncoder turns spaces into '+'. Java always supports
			// UTF-8, so the empty fallback below is not reached.
			return URLEncoder.encode(text == null ? "" : text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/** The tracks of an album or playlist (type "albums" or "playlists"), one page. */
	public static String buildTracksUrl(String type, String id, int offset, String limit) {
		return base() + "/" + type + "/" + encode(id) + "/tracks?countryCode=" + country() + "&offset=" + offset + "&limit=" + limit;
	}

	public static String build(String type, String id, int offset, String limit) {
		// build and buildPresetUrl are alternate names that give identical results.
		return buildTracksUrl(type, id, offset, limit);
	}

	public static String buildPresetUrl(String type, String id, int offset, String limit) {
		return buildTracksUrl(type, id, offset, limit);
	}

	/** The album's tracks as the speaker's queue keeps them (the device id is not part of it). */
	public static String buildAlbumUrl(String deviceId, long albumId, int page) {
		// page counts from 0 with 50 items per page: page 2 gives offset 100 and limit 50.
		return buildTracksUrl("albums", String.valueOf(albumId), page * 50, "50");
	}

	/** A search of one type (for example "tracks") for a word, from offset. */
	public static String buildUrl(String type, String id, int offset, String word) {
		// The search word is encoded and the type uppercased, for example "tracks" to TRACKS.
		return base() + "/search?countryCode=" + country() + "&types=" + type.toUpperCase(java.util.Locale.ROOT) + "&query=" + encode(word)
				+ "&offset=" + offset + "&limit=50";
	}
}
