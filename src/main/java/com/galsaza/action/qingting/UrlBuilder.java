/*
 * Static builders that join the server base, the path segments and the access_token query. Token
 * and keyword go through Uri.encode; ids and type go in as given.
 */
package com.galsaza.action.qingting;

import android.net.Uri;

/**
 * Builds the addresses of the Qingting FM web API: an album's programs page by page, a program,
 * and a search. The server is api.open.qingting.fm, or the one the setting qingting.host
 * (HOST:PORT) names.
 */
public final class UrlBuilder {
	/**
	 * Items per page, for both album and search addresses.
	 */
	public static final int PAGE_SIZE = 50;

	private UrlBuilder() {
	}

	static String base() {
		// Read on each call, so a changed qingting.host applies to the next address built.
		return "http://" + System.getProperty("qingting.host", "api.open.qingting.fm") + "/v6/media/";
	}

	/** One page (from 1) of an album's programs. */
	public static String buildAlbumUrl(String token, String albumId, int page) {
		// Token abc, album 123 and page 2 give the base followed by
		// channelondemands/123/programs/curpage/2/pagesize/50?access_token=abc.
		return base() + "channelondemands/" + albumId + "/programs/curpage/" + page + "/pagesize/" + PAGE_SIZE
				+ "?access_token=" + Uri.encode(token);
	}

	public static String buildProgramUrl(String token, long programId) {
		return base() + "programs/" + programId + "?access_token=" + Uri.encode(token);
	}

	/** One page (from 1) of what a search finds of a type ("all", "channel_live", "channel_ondemand", "program_ondemand"). */
	public static String buildSearchUrl(String token, String keyword, String type, int page) {
		return base() + "search?k=" + Uri.encode(keyword) + "&type=" + type + "&curpage=" + page + "&pagesize="
				+ PAGE_SIZE + "&access_token=" + Uri.encode(token);
	}
}
