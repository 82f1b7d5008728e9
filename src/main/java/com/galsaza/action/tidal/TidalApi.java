/*
 * Static requests that pass the raw answer body to a RequestCallback through TextReply, unlike
 * MusicRequest's parsed lists; loadUserItems is the exception and forwards to MusicRequest.
 */
package com.galsaza.action.tidal;

/**
 * The requests of the TIDAL list pages that take a list's own path: the items of a genre, mood or
 * featured list, an artist's albums, and the tracks of a user's playlist.
 */
public final class TidalApi {

	private TidalApi() {
	}

	/** The items (className: "playlists", "albums" or "tracks") of a list in group ("genres", ...). */
	public static void loadItems(String group, String className, String path, String size, int offset, RequestCallback callback) {
		// A path that already contains '/' is taken as the full list path; otherwise it is encoded
		// and placed under group. Example: group "genres" with path "Pop" gives
		// /genres/Pop/albums, while path "moods/relax" gives /moods/relax/albums.
		String list = path.indexOf('/') >= 0 ? path : group + "/" + UrlBuilder.encode(path);
		TidalCall.send("GET", UrlBuilder.base() + "/" + list + "/" + className + "?countryCode=" + UrlBuilder.country() + "&offset=" + offset
				+ "&limit=50", null, new TextReply(null, callback));
	}

	/** An artist's albums. */
	public static void loadArtistItems(String type, String id, String size, String key, int offset, RequestCallback callback) {
		TidalCall.send("GET", UrlBuilder.base() + "/" + type + "/" + UrlBuilder.encode(id) + "/albums?countryCode=" + UrlBuilder.country() + "&offset="
				+ offset + "&limit=50", null, new TextReply(null, callback));
	}

	/** A user's own items of one type ("playlists"). */
	public static void loadUserItems(String userId, String type, String sessionId, String size, int limit, SearchCallback callback) {
		MusicRequest.requestUserPlaylists(userId, sessionId, type, size, callback);
	}
}
