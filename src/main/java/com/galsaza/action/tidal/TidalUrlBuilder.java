/*
 * Builds a 50-item page of an artist's top tracks through UrlBuilder, with the session's country
 * code.
 */
package com.galsaza.action.tidal;

/**
 * Address of an artist's top tracks, as the speaker's queue keeps it.
 */
public final class TidalUrlBuilder {

	private TidalUrlBuilder() {
	}

	public static String build(String type, String id, int offset) {
		return UrlBuilder.base() + "/" + type + "/" + UrlBuilder.encode(id) + "/toptracks?countryCode=" + UrlBuilder.country() + "&offset=" + offset + "&limit=50";
	}
}
