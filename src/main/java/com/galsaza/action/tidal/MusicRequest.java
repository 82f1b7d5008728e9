/*
 * Static entry points that build TIDAL web API addresses through UrlBuilder and send them with
 * TidalCall, each paired with a reply reader. ListReply reads item lists for a SearchCallback,
 * ListsReply reads genre and mood rows, and TextReply handles changes and single values. Many
 * public methods are alternate names that forward to one shared request.
 */
package com.galsaza.action.tidal;

/**
 * The requests that the TIDAL pages make to the TIDAL web API (UrlBuilder.base()): catalogue
 * lists, search, the user's favourites and playlists. Answers come on the main thread.
 */
public final class MusicRequest {

	private MusicRequest() {
	}

	/**
	 * Appends countryCode and sessionId to a per-user path, choosing '?' or '&' by whether rest
	 * already carries a query. For example, user "42" with rest "/favorites/tracks?limit=100"
	 * gives base()/users/42/favorites/tracks?limit=100&countryCode=US&sessionId=...
	 */
	private static String user(String userId, String rest, String sessionId) {
		return UrlBuilder.base() + "/users/" + UrlBuilder.encode(userId) + rest + (rest.contains("?") ? "&" : "?")
				+ "countryCode=" + UrlBuilder.country() + "&sessionId=" + UrlBuilder.encode(sessionId);
	}

	/**
	 * Uses the same query rule as user(); limit is an Object, so callers may pass the number 50 or
	 * a string. Example: path "/moods/x/playlists" with offset 100 and limit 50 gives
	 * ...?countryCode=US&offset=100&limit=50.
	 */
	private static String page(String path, int offset, Object limit) {
		return UrlBuilder.base() + path + (path.contains("?") ? "&" : "?") + "countryCode=" + UrlBuilder.country() + "&offset=" + offset + "&limit=" + limit;
	}

	/**
	 * ListReply gets a null type, so it reads the answer's top level and never looks for a
	 * per-type section; key travels back to the callback unchanged.
	 */
	private static void list(String url, String key, SearchCallback callback) {
		TidalCall.send("GET", url, null, new ListReply(key, null, callback));
	}

	/** The playlists among the user's favourites. */
	public static void requestPlaylists(String userId, String type, String sessionId, String size, int limit, SearchCallback callback) {
		requestFavorites(userId, type, sessionId, size, limit, callback);
	}

	/** The user's own playlists. */
	public static void requestUserPlaylists(String userId, String sessionId, String type, String size, SearchCallback callback) {
		// The limit of 9999 asks for all of the user's playlists in one page; type serves only as
		// the key returned with the result.
		list(user(userId, "/playlists?limit=9999", sessionId), type, callback);
	}

	public static void requestCategory(String userId, String type, String sessionId, String size, int limit, SearchCallback callback) {
		requestFavorites(userId, type, sessionId, size, limit, callback);
	}

	public static void requestAlbumCategory(String userId, String type, String sessionId, String size, int limit, SearchCallback callback) {
		requestFavorites(userId, type, sessionId, size, limit, callback);
	}

	public static void requestCollection(String userId, String type, String sessionId, String size, int limit, SearchCallback callback) {
		requestFavorites(userId, type, sessionId, size, limit, callback);
	}

	/** The user's favourite tracks, albums, artists or playlists (type). */
	public static void requestFavorites(String userId, String type, String sessionId, String size, int limit, SearchCallback callback) {
		// type is both a path segment and the key: "tracks" requests
		// /users/ID/favorites/tracks?limit=... and the results come back keyed "tracks".
		list(user(userId, "/favorites/" + type + "?limit=" + limit, sessionId), type, callback);
	}

	/** Removes one item from the user's favourites, as the favourites page's delete asks. */
	public static void requestFavoriteItem(String userId, String type, String id, String sessionId, RequestCallback callback) {
		removeFavorite(userId, type, id, sessionId, callback);
	}

	/** Adds an item to the user's favourites; idKey names the form field ("trackId", "albumId", ...). */
	public static void addFavorite(String userId, String type, String idKey, String id, String sessionId, RequestCallback callback) {
		// The id goes in a form body under idKey, for example trackId=123; TextReply with a null
		// field passes the raw body on success.
		TidalCall.send("POST", user(userId, "/favorites/" + type, sessionId), idKey + "=" + UrlBuilder.encode(id), new TextReply(null, callback));
	}

	public static void removeFavorite(String userId, String type, String id, String sessionId, RequestCallback callback) {
		// Here the id is part of the path, encoded, and no body is sent.
		TidalCall.send("DELETE", user(userId, "/favorites/" + type + "/" + UrlBuilder.encode(id), sessionId), null, new TextReply(null, callback));
	}

	/** The moods, each a list of playlists. */
	public static void requestPlaylists(String size, PlaylistsLoadListener listener) {
		TidalCall.send("GET", UrlBuilder.base() + "/moods?countryCode=" + UrlBuilder.country(), null, new ListsReply("moods", listener));
	}

	/** The genres, each with its playlists, albums and tracks. */
	public static void requestGenres(String size, PlaylistsLoadListener listener) {
		TidalCall.send("GET", UrlBuilder.base() + "/genres?countryCode=" + UrlBuilder.country(), null, new ListsReply("genres", listener));
	}

	/** The playlists of a mood or genre (group "moods" or "genres", path its path). */
	public static void requestPlaylistTracks(String group, String path, String key, String size, int offset, SearchCallback callback) {
		// path is encoded as a single segment, so a '/' inside it becomes %2F; pages are fixed at
		// 50 items.
		list(page("/" + group + "/" + UrlBuilder.encode(path) + "/playlists", offset, 50), key, callback);
	}

	/** The items (type "albums", "playlists" or "tracks") of a genre, mood or featured list (list: its path). */
	public static void requestItems(String list, String type, int offset, SearchCallback callback) {
		// list is inserted unencoded, so a multi-segment path such as "featured/new" stays as
		// several segments.
		list(page("/" + list + "/" + type, offset, 50), type, callback);
	}

	/** The tracks of an album or playlist (type "albums" or "playlists"). */
	public static void requestTracks(String type, String size, String id, int offset, String limit, SearchCallback callback) {
		list(UrlBuilder.buildTracksUrl(type, id, offset, limit), type, callback);
	}

	/** An artist's top tracks (type "artists"), or the tracks of an album or playlist. */
	public static void requestTracks(String type, String id, String size, String key, int offset, SearchCallback callback) {
		// Only "artists" switches to the toptracks endpoint; any other type reads /TYPE/ID/tracks.
		String path = type.equals("artists") ? "/artists/" + UrlBuilder.encode(id) + "/toptracks" : "/" + type + "/" + UrlBuilder.encode(id) + "/tracks";
		list(page(path, offset, 50), key, callback);
	}

	public static void requestTracks(String type, String id, String size, String key, int offset, String limit, SearchCallback callback) {
		// An empty key falls back to type, so in that case the results are keyed "albums" or
		// "playlists".
		list(UrlBuilder.buildTracksUrl(type, id, offset, limit), key.length() == 0 ? type : key, callback);
	}

	public static void requestAlbumTracks(String id, String size, String key, int offset, String limit, SearchCallback callback) {
		requestTracks("albums", id, size, key, offset, limit, callback);
	}

	/** An artist's albums of one kind (filter "ALBUMS", "EPSANDSINGLES" or "COMPILATIONS"). */
	public static void requestAlbums(String type, String id, String size, String filter, int offset, SearchCallback callback) {
		// The filter starts the query string, so page() continues it with '&'.
		list(page("/" + type + "/" + UrlBuilder.encode(id) + "/albums?filter=" + filter, offset, 50), filter, callback);
	}

	/** An artist's picture address. */
	public static void requestArtistImage(String id, RequestCallback callback) {
		// TextReply extracts only the answer's "picture" field and passes that string, or "" when
		// the field is absent.
		TidalCall.send("GET", UrlBuilder.base() + "/artists/" + UrlBuilder.encode(id) + "?countryCode=" + UrlBuilder.country(), null, new TextReply("picture", callback));
	}

	/** A playlist's tracks, again (the answer's body). */
	public static void requestPlaylist(String type, String uuid, int offset, String limit, RequestCallback callback) {
		TidalCall.send("GET", UrlBuilder.buildTracksUrl(type, uuid, offset, limit), null, new TextReply(null, callback));
	}

	/** Before adding to a playlist: its version tag, which the add hands back. */
	public static void preparePlaylistAdd(String type, String uuid, int offset, String sessionId, RequestCallback callback) {
		// This call and addToPlaylist must run in that order: the "etag" value returned here is
		// what addToPlaylist must be given.
		TidalCall.send("GET", UrlBuilder.base() + "/" + type + "/" + UrlBuilder.encode(uuid) + "?countryCode=" + UrlBuilder.country() + "&sessionId="
				+ UrlBuilder.encode(sessionId), null, new TextReply("etag", callback));
	}

	/** Adds a track to a user's playlist at index, with the playlist's version tag. */
	public static void addToPlaylist(String uuid, String trackId, int index, String sessionId, String etag, RequestCallback callback) {
		// The etag from preparePlaylistAdd goes in the form next to trackIds and toIndex.
		TidalCall.send("POST", UrlBuilder.base() + "/playlists/" + UrlBuilder.encode(uuid) + "/items?countryCode=" + UrlBuilder.country() + "&sessionId="
				+ UrlBuilder.encode(sessionId), "trackIds=" + UrlBuilder.encode(trackId) + "&toIndex=" + index + "&etag="
				+ UrlBuilder.encode(etag), new TextReply(null, callback));
	}

	private static void search(String word, String type, int offset, SearchCallback callback) {
		// Locale.ROOT keeps the uppercased type independent of the device language. The search
		// word becomes the key, and type selects the matching section of the answer: "tracks"
		// sends types=TRACKS and reads the "tracks" object.
		TidalCall.send("GET", UrlBuilder.base() + "/search?countryCode=" + UrlBuilder.country() + "&types=" + type.toUpperCase(java.util.Locale.ROOT) + "&query="
				+ UrlBuilder.encode(word) + "&offset=" + offset + "&limit=50", null, new ListReply(word, type, callback));
	}

	/**
	 * The four search entry points differ only in name; type alone decides what is searched.
	 */
	public static void searchArtists(String word, String type, String size, int offset, SearchCallback callback) {
		search(word, type, offset, callback);
	}

	public static void searchTracks(String word, String type, String size, int offset, SearchCallback callback) {
		search(word, type, offset, callback);
	}

	public static void searchAlbums(String word, String type, String size, int offset, SearchCallback callback) {
		search(word, type, offset, callback);
	}

	public static void searchPlaylists(String word, String type, String size, int offset, SearchCallback callback) {
		search(word, type, offset, callback);
	}
}
