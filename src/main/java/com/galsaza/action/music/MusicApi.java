/*
 * Wraps the music service's web API for the app. Most fetch methods build a request URL, hand any
 * cached response for that URL to the callback at once through the parse methods at the bottom,
 * and then always send a fresh asynchronous request on a new client from createClient, with a
 * handler that gets the callback and usually the URL. Member endpoints first call
 * SessionManager.ensureLoaded, then read the account's access token and user id. Public endpoints
 * put the API key in the URL and read the cache with an empty user id. The get methods only read
 * the cache and return a parsed list or null.
 */
package com.galsaza.action.music;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Genre;
import com.galsaza.model.rhapsody.Genre2;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.model.rhapsody.SimilarArtist;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.alarm.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class has no fields. Calls share no state here; the only thing
 * they share is the cache reached through ApiRequester.getInstance().
 */
public final class MusicApi {

	/*
	 * Searches the catalog; typeStr ("artist", "track", "album" or
	 * "playlist") selects how a cached result is parsed.
	 */
	public static void search(int maxResult, String keyword, String typeStr,
			SearchListener listener) {

		// The query string is built by plain formatting; keyword is URL-encoded and typeStr goes
		// into the URL exactly as passed. The same string is also the cache key, so changing its
		// format leaves old cache entries unused.
		String encodedKeyword = keyword;
		// If encoding throws, encodedKeyword keeps the raw keyword. UTF-8 is a charset every Java
		// platform must support, so that fallback is not expected to run.
		try {
			// For example, keyword "rock & roll" becomes "rock+%26+roll": spaces become '+' and
			// '&' becomes %26, so the keyword cannot split the query string.
			encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = String.format(
				"http://api.napster.com/v1/search?apikey=%s&limit=%s&q=%s&type=%s",
				"YOUR_API_KEY", maxResult, encodedKeyword, typeStr);

		// public endpoints are cached without a user id
		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		// A cache hit is detected by a non-empty header string, not by the body. A hit with no
		// listener is skipped, but the request below is still sent.
		if (entry.header != null && entry.header.length() > 0) {
			if (listener != null) {
				// The unencoded keyword is handed to the parser as the id, so the listener can
				// match results to its query. A typeStr other than the four shown skips the cached
				// delivery entirely.
				if (typeStr.equals("artist")) {
					parseArtists(keyword, new String(entry.body), typeStr, listener);
				} else if (typeStr.equals("track")) {
					parseTracks(keyword, new String(entry.body), typeStr, listener);
				} else if (typeStr.equals("album")) {
					parseAlbums(keyword, new String(entry.body), typeStr, listener);
				} else if (typeStr.equals("playlist")) {
					parsePlaylists(keyword, new String(entry.body), typeStr, listener);
				}
			}
		}

		// The request is sent even after a cache hit. The listener may therefore get a cached
		// result synchronously here, before the response reaches TypedDetailHandler.
		AsyncHttpClient client = createClient();
		client.get(url, new TypedDetailHandler(listener, url, typeStr, keyword));
	}

	// Fetches a single catalog track.
	public static void fetchTrack(String trackId, FetchCallback callback) {
		// Unlike most fetch methods, this one does no cache lookup, so the callback is reached
		// only through TrackHandler.
		String url = String.format("http://api.napster.com/v1/tracks/%s?apikey=%s",
				trackId, "YOUR_API_KEY");

		AsyncHttpClient client = createClient();
		client.get(url, new TrackHandler(callback, url));
	}

	// Adds a track to the member's favorites with a JSON body.
	public static void addTrackToFavorites(Context context, String trackId,
			HttpCallback callback) {
		// ensureLoaded runs before getAccountInfo, the same order used by every member method, so
		// the account is read only after that call.
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format("https://api.napster.com/v1/me/favorites");

		AsyncHttpClient client = createClient();
		// The Bearer header goes only on this freshly built client. Because createClient returns a
		// new instance each time, the token cannot leak into other calls.
		client.addHeader("Authorization", "Bearer " + account.accessToken);

		// Builds the body {"favorites":[{"id":trackId}]}; for trackId "t1" the JSON sent is
		// {"favorites":[{"id":"t1"}]}.
		JSONObject json_obj = new JSONObject();
		StringEntity entity = null;
		JSONArray jArray = new JSONArray();
		// If either exception is thrown, entity stays null and the PUT below is still sent with
		// that null entity.
		try {
			JSONObject obj = new JSONObject();
			obj.put("id", trackId);
			jArray.put(0, obj);
			json_obj.put("favorites", jArray);
			entity = new StringEntity(json_obj.toString());
		} catch (JSONException e) {
			Log.i("RHAPSODY", "JSONException");
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			Log.i("RHAPSODY", "UnsupportedEncodingException");
			e.printStackTrace();
		}

		// Only the inner array is logged, not the full json_obj that is sent.
		Log.i("RHAPSODY", "Add_Track_To_Favorites json: "
				+ jArray.toString());
		// The Context overload of put lets the loopj client group this request under the given
		// Context, so requests can be cancelled by context. The content type marks the entity as
		// JSON.
		client.put(context, url, entity, "application/json",
				new AddFavoriteHandler(callback));
	}

	// Checks a single entry of the member's favorites.
	public static void fetchFavorite(String id, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/favorites/%s", id);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		// No cache step: the raw response goes to DelegatingHandler, which is given only the
		// callback.
		client.get(url, new DelegatingHandler(callback));
	}

	// Removes an entry from the member's favorites.
	public static void removeFavorite(String id, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/favorites/%s", id);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		// The DELETE carries no body; the entry to remove is named only by the id in the path.
		client.delete(url, new RemoveFavoriteHandler(callback));
	}

	// Fetches the three newest posts.
	public static void fetchPosts(ListCallback callback) {
		// The limit of 3 and offset of 0 are part of the URL. Because the URL is also the cache
		// key, changing either value reads a different cache entry.
		String url = String.format(
				"http://api.rhapsody.com/v1/posts?apikey=%s&limit=%s&offset=%s",
				"YOUR_API_KEY", 3, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parsePostList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new CachedSimpleListHandler(callback, url));
	}

	// Fetches the albums in the member's library.
	public static void fetchLibraryAlbums(ListCallback callback, boolean isCache) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/library/albums");

		RequestParams params = new RequestParams();
		// The token travels as an access_token query parameter added by the client, not as part of
		// url. The cache key built from url therefore stays the same when the token changes.
		params.put("access_token", account.accessToken);

		// With isCache false the cached copy is skipped, and the callback is reached only through
		// LibraryAlbumsHandler.
		if (isCache) {
			// Member data is cached per account, so two users of the same device read separate
			// entries for the same URL.
			CacheEntry entry = ApiRequester.getInstance().getCached(url,
					account.userId);
			if (entry.header != null && entry.header.length() > 0) {
				if (callback != null) {
					parseAlbumList(new String(entry.body), callback);
				}
			}
		}

		AsyncHttpClient client = createClient();
		// The handler also receives the account it was requested for.
		client.get(url, params, new LibraryAlbumsHandler(callback, url, account));
	}

	// Fetches the albums of an artist in the member's library.
	public static void fetchLibraryArtistAlbums(String artistId,
			ListCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// Only the first 100 albums are requested (limit 100, offset 0), and those values are part
		// of the cache key.
		String url = String.format(
				"https://api.napster.com/v1/me/library/artists/%s/albums?limit=%s&offset=%s",
				artistId, 100, 0);

		RequestParams params = new RequestParams();
		params.put("access_token", account.accessToken);

		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseAlbumList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, params, new LibraryArtistAlbumsHandler(callback, url,
				account));
	}

	// Fetches the tracks of an album in the member's library.
	public static void fetchLibraryAlbumTracks(String albumId,
			ListCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.rhapsody.com/v1/me/library/albums/%s/tracks",
				albumId);

		RequestParams params = new RequestParams();
		params.put("access_token", account.accessToken);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseTrackList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		// This endpoint authenticates with the Bearer header rather than the access_token query
		// parameter used by the other library fetches.
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		// The response is handled by TopTracksHandler, the same handler the catalog track lists
		// use.
		client.get(url, new TopTracksHandler(callback, url));
	}

	// Fetches the posts of a genre.
	public static void fetchGenrePosts(String genreId, int maxResult,
			ListCallback callback) {
		// maxResult is formatted into the URL, so each distinct limit has its own cache entry. For
		// example, 10 and 20 give ...limit=10 and ...limit=20.
		String url = String.format(
				"http://api.napster.com/v1/genres/%s/posts?apikey=%s&limit=%s",
				genreId, "YOUR_API_KEY", maxResult);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parsePostList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new CachedSimpleListHandler(callback, url));
	}

	// Fetches the top tracks of an artist.
	public static void fetchArtistTopTracks(String artistId,
			ListCallback callback) {
		String url = String
				.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s",
						artistId, "YOUR_API_KEY", 100, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseTrackList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new TopTracksHandler(callback, url));
	}

	// Fetches the tracks of a catalog playlist.
	public static void fetchPlaylistTracks(String playlistId,
			ListCallback callback, boolean isCache) {
		String url = String.format(
				"http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s",
				playlistId, "YOUR_API_KEY");

		// With isCache false only the network path reaches the callback; with true, a cached list
		// may arrive first.
		if (isCache) {
			CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
			if (entry.header != null && entry.header.length() > 0) {
				if (callback != null) {
					parseTrackList(new String(entry.body), callback);
				}
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new TopTracksHandler(callback, url));
	}

	// Fetches a single catalog album.
	public static void fetchAlbum(String albumId, DetailCallback callback) {
		String url = String.format(
				"http://api.rhapsody.com/v1/albums/%s?apikey=%s", albumId,
				"YOUR_API_KEY");

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				// albumId is passed along so the DetailCallback can tell which album a result or
				// failure belongs to.
				parseAlbum(albumId, new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		// The handler gets the same albumId and url as the cached path.
		client.get(url, new AlbumHandler(callback, albumId, url));
	}

	/**
	 * Fetches a single post by id. When isCache is true, a cached copy is first delivered through
	 * parsePost; the request is then always sent and handled by PostDetailHandler with the same id
	 * and url.
	 */
	public static void fetchPost(String postId, DetailCallback callback,
			boolean isCache) {
		String url = String.format("http://api.napster.com/v1/posts/%s?apikey=%s",
				postId, "YOUR_API_KEY");

		if (isCache) {
			CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
			if (entry.header != null && entry.header.length() > 0) {
				if (callback != null) {
					parsePost(postId, new String(entry.body), callback);
				}
			}
		}
		AsyncHttpClient client = createClient();
		client.get(url, new PostDetailHandler(callback, postId, url));
	}

	// Deletes one of the member's playlists.
	public static void deletePlaylist(String playlistId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/playlists/%s", playlistId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		// Only the HTTP outcome is passed on; nothing is cached or parsed for a delete.
		client.delete(url, new DelegatingHandler(callback));
	}

	// Adds a track to one of the member's playlists.
	public static void addTracksToPlaylist(String trackId,
			String playlistId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/playlists/%s/tracks",
				playlistId);

		RequestParams params = new RequestParams();
		// With loopj, a post with RequestParams sends the id as a form-encoded body field, not in
		// the URL.
		params.put("id", trackId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		client.post(url, params, new AddTrackToPlaylistHandler(callback));
	}

	// Replaces the tracks of one of the member's playlists with the given list.
	public static void replacePlaylistTracks(List<Track> trackIds,
			String playlistId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/playlists/%s/tracks",
				playlistId);

		RequestParams params = new RequestParams();
		// Each track adds one repeated id field, in list order; for tracks a, b, c the body is
		// id=a&id=b&id=c. A null or empty list sends the PUT with no id fields at all.
		if (trackIds != null && trackIds.size() > 0) {
			for (int i = 0; i < trackIds.size(); i++)
				params.add("id", trackIds.get(i).id);
		}
		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		// PUT rather than POST, so the list sent stands for the playlist's whole track list.
		client.put(url, params, new ReorderPlaylistHandler(callback));
	}

	// Returns the cached tracks of the member's library, or null.
	public static List<Track> getLibraryTracks() {
		List<Track> list = null;
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// This URL must match the one fetchLibraryTracks builds with maxResult 999 and offset 0.
		// Only that page's cache entry is read here.
		String url = String.format(
				"https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s",
				999, 0);

		// No request is sent. The result is null when nothing is cached for this URL and user, or
		// when the cached JSON fails to parse.
		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			String body = new String(entry.body);
			try {
				JSONArray json = new JSONArray(body);
				// The cached body is expected to be a JSON array; an object body throws
				// JSONException and leaves list null.
				list = JsonParser.parseTracks(json);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// Returns the cached stations of the member, or null.
	public static List<Station> getStations() {
		List<Station> list = null;
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// The same URL fetchStations uses, so this returns what that call last left in the cache
		// for the current user.
		String url = String
				.format("https://api.napster.com/v1/me/stations");

		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			String body = new String(entry.body);
			try {
				JSONArray json = new JSONArray(body);
				list = JsonParser.parseStations(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// Fetches newly released catalog albums.
	public static void fetchNewAlbums(int maxResult, ListCallback callback) {
		String url = String.format(
				"http://api.rhapsody.com/v1/albums/new?apikey=%s&limit=%s&offset=%s",
				"YOUR_API_KEY", maxResult, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				// parseNewAlbums parses exactly as parseAlbumList does; both produce a List of
				// Album.
				parseNewAlbums(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new ResponseCacheHandler(callback, url));
	}

	// Fetches the artists in the member's library.
	public static void fetchLibraryArtists(ListCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String
				.format("https://api.napster.com/v1/me/library/artists");

		RequestParams params = new RequestParams();
		// The access token goes as a query parameter, while the cache key stays the bare url plus
		// the user id.
		params.put("access_token", account.accessToken);

		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseArtistList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();

		// The handler gets the url and account as well, matching what the cache read above used.
		client.get(url, params, new LibraryArtistsHandler(callback, url,
				account));
	}

	// Fetches the featured tags.
	public static void fetchFeaturedTags(ListCallback callback) {
		String url = String.format(
				"http://api.rhapsody.com/v1/tags/featured?apikey=%s",
				"YOUR_API_KEY");

		// Featured tags are public, so they are cached with an empty user id and no token is sent.
		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseFeaturedTags(new String(entry.body), callback);
			}
		}
		AsyncHttpClient client = createClient();

		// FeaturedTagsHandler gets the same url that served as the cache key above.
		client.get(url, new FeaturedTagsHandler(callback, url));
	}

	// Fetches the member's playlists.
	public static void fetchPlaylists(ListCallback callback, boolean isCache) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String
				.format("https://api.napster.com/v1/me/playlists");

		RequestParams params = new RequestParams();
		params.put("access_token", account.accessToken);

		// With isCache false, a caller that just changed its playlists gets only the network
		// response, not a stale cached list.
		if (isCache) {
			CacheEntry entry = ApiRequester.getInstance().getCached(url,
					account.userId);
			if (entry.header != null && entry.header.length() > 0) {
				if (callback != null) {
					parsePlaylistList(new String(entry.body), callback);
				}
			}
		}

		AsyncHttpClient client = createClient();
		// The handler gets the account alongside the url, matching the per-user cache key above.
		client.get(url, params,
				new LibraryPlaylistsHandler(callback, url, account));
	}

	// Fetches the top albums of an artist.
	public static void fetchArtistTopAlbums(String artistId,
			ListCallback callback) {
		String url = String
				.format("http://api.napster.com/v1/artists/%s/albums/top?apikey=%s&limit=%s",
						artistId, "YOUR_API_KEY", 100);

		// The limit of 100 is in the URL, so only a lookup with the same limit hits this cache
		// entry.
		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseAlbumList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new ResponseCacheHandler(callback, url));
	}

	// Fetches a single catalog artist.
	public static void fetchArtist(String artistId, FetchCallback callback) {
		String url = String.format(
				"http://api.napster.com/v1/artists/%s?apikey=%s", artistId,
				"YOUR_API_KEY");

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				// A single artist is a JSON object, so parseArtistInfo builds one ArtistItem
				// rather than a list.
				parseArtistInfo(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new ArtistHandler(callback, url));
	}

	// Fetches the artists similar to an artist.
	public static void fetchSimilarArtists(String artistId,
			FetchCallback callback) {
		String url = String.format(
				"http://api.napster.com/v1/artists/%s/similar?apikey=%s",
				artistId, "YOUR_API_KEY");

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				// The similar-artists body is parsed as a JSON object into one SimilarArtist, not
				// as an array.
				parseSimilarArtists(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new SimilarArtistsHandler(callback, url));
	}

	// Removes a track from the member's library.
	public static void removeLibraryTrack(String trackId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/library/tracks/%s", trackId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		// The track is named only in the path; RemoveTrackHandler receives just the callback.
		client.delete(url, new RemoveTrackHandler(callback));
	}

	// Adds an album to the member's library.
	public static void addLibraryAlbum(String albumId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format("https://api.napster.com/v1/me/library/albums");

		RequestParams params = new RequestParams();
		// The album id goes as a form field of the POST to the collection URL, while removal puts
		// the id in the path instead.
		params.put("id", albumId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		client.post(url, params, new DelegatingHandler(callback));
	}

	// Removes an album from the member's library.
	public static void removeLibraryAlbum(String albumId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/library/albums/%s", albumId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		client.delete(url, new DelegatingHandler(callback));
	}

	// Returns the cached albums of the member's library, or null.
	public static List<Album> getLibraryAlbums() {
		List<Album> list = null;
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// Matches the URL of fetchLibraryAlbums, so this returns that call's last cached response
		// for the current user, or null.
		String url = String
				.format("https://api.napster.com/v1/me/library/albums");

		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			String body = new String(entry.body);
			try {
				JSONArray json = new JSONArray(body);
				// A JSONException here is only printed, so the method returns null just as it does
				// on a cache miss.
				list = JsonParser.parseAlbums(json);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// Fetches the top catalog artists.
	public static void fetchTopArtists(int maxResult, ListCallback callback) {
		// The offset is fixed at 0 and maxResult sets how many top artists are asked for; both are
		// part of the cache key.
		String url = String
				.format("http://api.rhapsody.com/v1/artists/top?apikey=%s&limit=%s&offset=%s",
						"YOUR_API_KEY", maxResult, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseArtistList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		// TopArtistsHandler is also used by fetchGenreTopArtists for its per-genre lists.
		client.get(url, new TopArtistsHandler(callback, url));
	}

	// Fetches the top catalog albums.
	public static void fetchTopAlbums(ListCallback callback) {
		String url = String.format(
				"http://api.napster.com/v1/albums/top?apikey=%s&limit=%s&offset=%s",
				"YOUR_API_KEY", 100, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseAlbumList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new ResponseCacheHandler(callback, url));
	}

	// Fetches the album picks.
	public static void fetchAlbumPicks(ListCallback callback) {
		// Album picks are requested as the first 100 entries (offset 0).
		String url = String.format(
				"http://api.napster.com/v1/albums/picks?apikey=%s&limit=%s&offset=%s",
				"YOUR_API_KEY", 100, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseAlbumList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new ResponseCacheHandler(callback, url));
	}

	// Fetches the playlists of a tag.
	public static void fetchTagPlaylists(String tagId, ListCallback callback) {
		String url = String
				.format("http://api.napster.com/v1/tags/%s/playlists?apikey=%s&limit=%s",
						tagId, "YOUR_API_KEY", 100);

		// Tag playlists are public and so use an empty user id for the cache.
		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parsePlaylistList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new TagPlaylistsHandler(callback, url));
	}

	// Fetches a single catalog genre.
	public static void fetchGenre(String genreId, FetchCallback callback) {
		String url = String.format(
				"http://api.napster.com/v1/genres/%s?apikey=%s", genreId,
				"YOUR_API_KEY");

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				// A genre body is a JSON object and yields one Genre.
				parseGenre(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new GenreHandler(callback, url));
	}

	// Fetches the newest albums of a genre.
	public static void fetchGenreNewAlbums(String genreId, ListCallback callback) {
		String url = String
				.format("http://api.napster.com/v1/genres/%s/albums/new?apikey=%s&limit=%s",
						genreId, "YOUR_API_KEY", 100);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseAlbumList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		// ResponseCacheHandler is shared with the other catalog album lists: new albums, top
		// albums, picks and the genre album lists.
		client.get(url, new ResponseCacheHandler(callback, url));
	}

	// Fetches the top tracks of a genre.
	public static void fetchGenreTopTracks(String genreId, ListCallback callback) {
		String url = String
				.format("http://api.rhapsody.com/v1/genres/%s/tracks/top?apikey=%s&limit=%s&offset=%s",
						genreId, "YOUR_API_KEY", 100, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseTrackList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new TopTracksHandler(callback, url));
	}

	// Fetches the top albums of a genre.
	public static void fetchGenreTopAlbums(String genreId, ListCallback callback) {
		String url = String
				.format("http://api.napster.com/v1/genres/%s/albums/top?apikey=%s&limit=%s",
						genreId, "YOUR_API_KEY", 100);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseAlbumList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new ResponseCacheHandler(callback, url));
	}

	// Fetches the top artists of a genre.
	public static void fetchGenreTopArtists(String genreId, ListCallback callback) {
		String url = String
				.format("http://api.napster.com/v1/genres/%s/artists/top?apikey=%s&limit=%s",
						genreId, "YOUR_API_KEY", 100);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseArtistList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new TopArtistsHandler(callback, url));
	}

	// Fetches the stations of a genre.
	public static void fetchGenreStations(String genreId, ListCallback callback) {
		String url = String.format(
				"http://api.napster.com/v1/genres/%s/stations?apikey=%s",
				genreId, "YOUR_API_KEY");

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseStationList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		// CachedTextHandler handles the network response for genre stations; the cached path above
		// parses stations with parseStationList.
		client.get(url, new CachedTextHandler(callback, url));
	}

	// Adds a track to the member's library.
	public static void addLibraryTrack(String trackId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format("https://api.napster.com/v1/me/library/tracks");

		RequestParams params = new RequestParams();
		// Same form-field pattern as addLibraryAlbum: the track id goes in the POST body to the
		// collection URL.
		params.put("id", trackId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		client.post(url, params, new AddTrackToLibraryHandler(callback));
	}

	// Creates a playlist with the given name for the member.
	public static void createPlaylist(String name,
			FetchCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// The playlist name is logged before the request is sent.
		Log.i("RHAPSODY", "name:" + name);
		String url = String
				.format("https://api.napster.com/v1/me/playlists");

		RequestParams params = new RequestParams();
		// The name is sent as a form field; this call sends no track ids.
		params.put("name", name);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		// FetchCallback is used here because the create call goes through PlaylistCreateHandler,
		// not a bare HttpCallback.
		client.post(url, params, new PlaylistCreateHandler(callback));
	}

	// Fetches the member's stations.
	public static void fetchStations(final ListCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		final String url = String
				.format("https://api.napster.com/v1/me/stations");

		RequestParams params = new RequestParams();
		// The token is a query parameter added by the client, so url alone, with the user id, is
		// the cache key that getStations also reads.
		params.put("access_token", account.accessToken);

		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseStationList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, params, new LibraryStationsHandler(callback, url,
				account));
	}

	// Adds a station to the member's stations.
	public static void addStation(String stationId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// Adding posts the station id to the collection URL; removeStation instead puts the id in
		// the path.
		String url = String.format("https://api.napster.com/v1/me/stations");

		RequestParams params = new RequestParams();
		params.put("id", stationId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		client.post(url, params, new DelegatingHandler(callback));
	}

	// Removes a station from the member's stations.
	public static void removeStation(String stationId, HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		String url = String.format(
				"https://api.napster.com/v1/me/stations/%s", stationId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		client.delete(url, new DelegatingHandler(callback));
	}

	// Fetches the tracks the member listened to.
	public static void fetchListens(ListCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// Listens are member data, cached per user id, and authenticated by the access_token
		// parameter below.
		String url = String.format("https://api.rhapsody.com/v1/me/listens");

		RequestParams params = new RequestParams();
		params.put("access_token", account.accessToken);

		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseTrackList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		// MemberTracksHandler also receives the account the request was made for.
		client.get(url, params, new MemberTracksHandler(callback, url, account));
	}

	// Fetches the top catalog tracks.
	public static void fetchTopTracks(int maxResult, ListCallback callback) {
		String url = String
				.format("http://api.rhapsody.com/v1/tracks/top?apikey=%s&limit=%s&offset=%s",
						"YOUR_API_KEY", maxResult, 0);

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				parseTrackList(new String(entry.body), callback);
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new TopTracksHandler(callback, url));
	}

	// Deletes the tracks of one of the member's playlists.
	public static void removePlaylistTrack(String userPlaylistId_TrackId,
			HttpCallback callback) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// The whole argument is placed as the path segment before /tracks. No other id is sent,
		// and the DELETE has no body.
		String url = String.format(
				"https://api.napster.com/v1/me/playlists/%s/tracks",
				userPlaylistId_TrackId);

		AsyncHttpClient client = createClient();
		client.addHeader("Authorization", "Bearer " + account.accessToken);
		client.delete(url, new RemovePlaylistTracksHandler(callback));
	}

	/**
	 * Builds a fresh ServiceClient for every request, so per-call headers such as Authorization
	 * never carry over to another call.
	 */
	private static AsyncHttpClient createClient() {
		AsyncHttpClient client = new ServiceClient();
		client.addHeader("http.protocol.allow-circular-redirects", "false");
		// Accept-Language comes from LocaleUtils, so the response language follows the app's
		// locale.
		client.addHeader("Accept-Language", LocaleUtils.getAcceptLanguage());
		client.addHeader("Accept", "application/json");
		// 15000 ms gives each connection attempt 15 seconds.
		client.setConnectTimeout(15000);
		// One retry is allowed, with 15000 ms as the retry timeout, so a failing request is tried
		// at most twice.
		client.setMaxRetriesAndTimeout(1, 15000);
		return client;
	}

	// Fetches an artist's bio; an empty cached bio is reported as a failure.
	public static void fetchArtistBio(String artistId, FetchCallback callback) {
		String url = String.format(
				"http://api.napster.com/v1/artists/%s/bio?apikey=%s", artistId,
				"YOUR_API_KEY");

		CacheEntry entry = ApiRequester.getInstance().getCached(url, "");
		if (entry.header != null && entry.header.length() > 0) {
			if (callback != null) {
				String body = new String(entry.body);
				// The cached bio is handed to onBio as raw text without JSON parsing; an empty
				// body instead makes the callback get onFailure with no argument.
				if (StringUtils.isEmpty(body)) {
					Throwable e = new Throwable("no BiosBlurbs");
					callback.onFailure();
				} else {
					callback.onBio(body);
				}
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, new ArtistBioHandler(callback, url));
	}

	// Returns the cached favorite tracks of the member, or null.
	public static List<Track> getFavoriteTracks() {
		List<Track> list = null;
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// Matches the URL of fetchFavoriteTracks with maxResult 999 and offset 0; other pages are
		// not found here.
		String url = String.format(
				"https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s",
				999, 0);

		// Favorites are cached per user, so this reads the entry stored for the current account
		// only.
		CacheEntry entry = ApiRequester.getInstance().getCached(url,
				account.userId);
		if (entry.header != null && entry.header.length() > 0) {
			String body = new String(entry.body);
			try {
				JSONArray json = new JSONArray(body);
				list = JsonParser.parseTracks(json);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// Fetches a page of the member's favorite tracks.
	public static void fetchFavoriteTracks(int maxResult, int offset,
			ListCallback callback, boolean isCache) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// Both limit and offset are in the URL, so each page is a separate cache entry; maxResult
		// 20 with offset 40 gives ...favorites?limit=20&offset=40.
		String url = String.format(
				"https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s",
				maxResult, offset);
		// The full request URL is logged; the token is not part of it, since it is sent as a
		// parameter.
		Log.i("RHAPSODY", "getMemberFavoriteTracks url:" + url);

		RequestParams params = new RequestParams();
		params.put("access_token", account.accessToken);

		if (isCache) {
			CacheEntry entry = ApiRequester.getInstance().getCached(url,
					account.userId);
			if (entry.header != null && entry.header.length() > 0) {
				if (callback != null) {
					parseTrackList(new String(entry.body), callback);
				}
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, params, new MemberFavoriteTracksHandler(callback, url, account));
	}

	// Fetches a page of the tracks in the member's library.
	public static void fetchLibraryTracks(int maxResult, int offset,
			ListCallback callback, boolean isCache) {
		SessionManager.ensureLoaded();
		AccountInfo account = SessionManager.getAccountInfo();
		// As with favorites, every limit and offset pair is cached separately, and
		// getLibraryTracks reads only the 999 and 0 page.
		String url = String.format(
				"https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s",
				maxResult, offset);

		RequestParams params = new RequestParams();
		params.put("access_token", account.accessToken);

		if (isCache) {
			CacheEntry entry = ApiRequester.getInstance().getCached(url,
					account.userId);
			if (entry.header != null && entry.header.length() > 0) {
				if (callback != null) {
					parseTrackList(new String(entry.body), callback);
				}
			}
		}

		AsyncHttpClient client = createClient();
		client.get(url, params, new LibraryTracksHandler(callback, url, account));
	}

	/**
	 * Parses a JSON array of stations and reports the outcome to the callback.
	 */
	static void parseStationList(final String data, final ListCallback callback) {

		List<Station> result = null;

		try {
			JSONArray jArray = new JSONArray(data);
			result = JsonParser.parseStations(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			// On malformed JSON the callback gets onFailure, and then still gets onResult with a
			// null result, so listeners see both calls.
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}
		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * Parses a JSON array of tracks; on a parse error it reports onFailure and then onResult with
	 * null.
	 */
	static void parseTrackList(final String data,
			final ListCallback callback) {
		List<Track> result = null;

		try {
			JSONArray jArray = new JSONArray(data);
			result = JsonParser.parseTracks(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}
		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * Parses one genre object. On error the FetchCallback gets its no-argument onFailure, then
	 * onResult with null.
	 */
	static void parseGenre(final String data, final FetchCallback callback) {

		Genre result = null;

		try {
			JSONObject jobj = new JSONObject(data);
			result = JsonParser.parseGenre(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure();
		}
		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * Parses a JSON array of playlists and delivers the list; a parse error gives onFailure and
	 * then onResult with null.
	 */
	static void parsePlaylistList(final String data, final ListCallback callback) {

		List<Playlist> result = null;
		try {
			JSONArray jArray = new JSONArray(data);
			result = JsonParser.parsePlaylists(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}
		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * Featured tags are parsed into Genre2 items by JsonParser.parseFeaturedTags.
	 */
	static void parseFeaturedTags(final String data,
			final ListCallback callback) {

		List<Genre2> items = null;
		try {
			JSONArray jArray = new JSONArray(data);
			items = JsonParser.parseFeaturedTags(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}
		if (callback != null) {
			callback.onResult(items);
		}
	}

	/**
	 * Parses one album object. The id is echoed to both onFailure and onResult so the caller can
	 * match the response to its request.
	 */
	static void parseAlbum(String id, final String data,
			final DetailCallback callback) {
		Album album = null;
		try {
			JSONObject jObject = new JSONObject(data);
			album = JsonParser.parseAlbum(jObject);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure(id);
		}
		if (callback != null) {
			callback.onResult(album, id);
		}
	}

	/**
	 * Parses one post object into a Playlist2. The post id is echoed to the callback on both
	 * failure and success.
	 */
	static void parsePost(String id, final String data,
			final DetailCallback callback) {
		Playlist2 p = null;

		try {
			JSONObject jObject = new JSONObject(data);
			p = JsonParser.parsePost(jObject);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure(id);
		}
		if (callback != null) {
			callback.onResult(p, id);
		}
	}

	/* Parsers for search results */
	static void parseTracks(String id, final String data, final String type,
			final SearchListener callback) {

		List<Track> tracks = null;

		try {
			JSONArray jArray = new JSONArray(data);
			tracks = JsonParser.parseTracks(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			// The search type, not the keyword, goes to onFailure, while onResult below gets both
			// the type and the keyword.
			callback.onFailure(type);
		}
		if (callback != null) {
			callback.onResult(tracks, type, id);
		}
	}

	/**
	 * Parses an artist search result array into ArtistItem objects; a parse error gives
	 * onFailure(type) and then onResult with null.
	 */
	static void parseArtists(String id, final String data, final String type,
			final SearchListener callback) {

		List<ArtistItem> artist = null;

		try {
			JSONArray jArray = new JSONArray(data);
			artist = JsonParser.parseArtists(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure(type);
		}

		if (callback != null) {
			callback.onResult(artist, type, id);
		}
	}

	/**
	 * Album search results parse with the same JsonParser.parseAlbums used by the album list
	 * methods.
	 */
	static void parseAlbums(String id, final String data, final String type,
			final SearchListener callback) {
		List<Album> albums = null;

		try {
			JSONArray jArray = new JSONArray(data);
			albums = JsonParser.parseAlbums(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure(type);
		}
		if (callback != null) {
			callback.onResult(albums, type, id);
		}
	}

	/**
	 * Playlist search results parse with JsonParser.parsePlaylists, the same parser used by
	 * parsePlaylistList.
	 */
	static void parsePlaylists(String id, final String data,
			final String type, final SearchListener callback) {
		List<Playlist> result = null;

		try {
			JSONArray jArray = new JSONArray(data);
			result = JsonParser.parsePlaylists(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure(type);
		}
		if (callback != null) {
			callback.onResult(result, type, id);
		}
	}

	/**
	 * Parses an album array for the ListCallback methods; a parse error gives onFailure and then
	 * onResult with null.
	 */
	static void parseAlbumList(final String data, final ListCallback callback) {
		List<Album> albums = null;

		try {
			JSONArray jArray = new JSONArray(data);
			albums = JsonParser.parseAlbums(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}

		if (callback != null) {
			callback.onResult(albums);
		}
	}

	/**
	 * Parses an artist array for the top and library artist lists, using the same
	 * JsonParser.parseArtists as the search parser.
	 */
	static void parseArtistList(final String data,
			final ListCallback callback) {
		List<ArtistItem> result = null;

		try {
			JSONArray jArray = new JSONArray(data);
			result = JsonParser.parseArtists(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}

		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * Parses the new-albums array with parseAlbums, as parseAlbumList does, so both deliver a List
	 * of Album.
	 */
	static void parseNewAlbums(final String data, final ListCallback callback) {
		List<Album> result = null;

		try {
			JSONArray jArray = new JSONArray(data);
			result = JsonParser.parseAlbums(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}

		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * Posts are parsed into Playlist2 items, the same type parsePost yields for a single post.
	 */
	static void parsePostList(final String data, final ListCallback callback) {
		List<Playlist2> result = null;

		try {
			JSONArray jArray = new JSONArray(data);
			result = JsonParser.parsePosts(jArray);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onFailure(new Throwable(e.getLocalizedMessage()));
		}

		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * The body is a single JSON object, so a top-level array here fails with JSONException.
	 */
	static void parseSimilarArtists(final String data,
			final FetchCallback callback) {
		SimilarArtist result = null;

		try {
			JSONObject jObject = new JSONObject(data);
			result = JsonParser.parseSimilarArtist(jObject);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure();
		}
		if (callback != null) {
			callback.onResult(result);
		}
	}

	/**
	 * Private, and called only by fetchArtist for its cached response; an error gives onFailure
	 * and then onResult with null.
	 */
	private static void parseArtistInfo(final String data,
			final FetchCallback callback) {
		ArtistItem result = null;

		try {
			JSONObject jObject = new JSONObject(data);
			result = JsonParser.parseArtist(jObject);
		} catch (JSONException e) {
			e.printStackTrace();
			Throwable e1 = new Throwable(e.getLocalizedMessage());
			callback.onFailure();
		}
		if (callback != null) {
			callback.onResult(result);
		}
	}

}
