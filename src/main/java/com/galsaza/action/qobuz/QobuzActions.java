/*
 * Static request builder for the Qobuz API. Each public method assembles a path and query,
 * URL-encoding its string values, and sends it through get. get adds the base address, the app id
 * and the stored user token, and pairs the callback with a QobuzParser kind. login alone builds
 * its own address, since it runs before any token exists and may switch to HTTPS. The host is
 * reread on every call. List calls take an offset and ask for PAGE items.
 */
package com.galsaza.action.qobuz;

import com.galsaza.http.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The Qobuz web API (api.json/0.2) that the Qobuz pages call: sign-in, the featured albums and
 * playlists, genres, an album's, an artist's and a playlist's contents, search, favourites, the
 * user's playlists and purchases. The service's address is the system property qobuz.host when
 * set (the stand-in of a test), else Qobuz's own. Each answer reaches its ActionCallback as the
 * list of items that QobuzParser makes of it; an error status reaches onFailure.
 */
public final class QobuzActions
{
    /**
     * Public so that code setting the system property uses the same key that apiBase reads.
     */
    public static final String HOST_PROPERTY = "qobuz.host";
    /**
     * login compares the result of apiBase against this prefix to decide on HTTPS, so the two must
     * stay spelled alike.
     */
    static final String DEFAULT_HOST = "http://www.qobuz.com";
    /** The default address over HTTPS, for the sign-in that carries the password. */
    static final String SECURE_HOST = "https://www.qobuz.com";
    /**
     * Sent as app_id on every request, sign-in included.
     */
    static final String APP_ID = "YOUR_APP_ID";
    /** The page size of the lists. */
    public static final int PAGE = 50;

    /**
     * Static members only; the class is never instantiated.
     */
    private QobuzActions()
    {
    }

    /** The base address of the API calls, ending in "/api.json/0.2/". */
    public static String apiBase()
    {
        // An unset property reads as the empty string, and both mean the default host.
        String host = System.getProperty(HOST_PROPERTY, "");
        host = host.length() == 0 ? DEFAULT_HOST : (host.startsWith("http") ? host : "http://" + host);
        // The result always ends in /api.json/0.2/, so callers append their paths without a
        // leading slash.
        return host + "/api.json/0.2/";
    }

    /**
     * Form-encodes in UTF-8, so a space becomes + and a comma becomes %2C. A null is sent as an
     * empty value rather than the text null.
     */
    static String encode(String value)
    {
        try
        {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            // Every Java platform must support UTF-8, so this branch only satisfies the checked
            // exception.
            return "";
        }
    }

    /** Sends a request: path with its query, the app id and the user's token added. */
    static void get(String pathAndQuery, int kind, ActionCallback callback)
    {
        // Joins with ? when the path has no query yet and with & otherwise. genre/list gets
        // ?app_id=..., while album/get?album_id=42 gets &app_id=.... A null stored token goes out
        // as an empty user_auth_token.
        String url = apiBase() + pathAndQuery + (pathAndQuery.indexOf('?') < 0 ? "?" : "&") + "app_id=" + APP_ID
                + "&user_auth_token=" + encode(QobuzSession.getLoginInfo().authToken);
        // The kind passed here decides how the reply is read, so each method must pass the
        // constant that matches its endpoint.
        HttpClient.get(url, new QobuzResponse(kind, callback));
    }

    /** Signs in; the answer is the session's user (a list of none), or onFailure for a wrong password. */
    public static void login(String userName, String password, ActionCallback callback)
    {
        // Built here rather than through get, because sign-in comes before any token and only this
        // call switches to HTTPS.
        String base = apiBase();
        // The password goes over HTTPS when the service's own address is used.
        if (base.startsWith(DEFAULT_HOST))
            base = SECURE_HOST + base.substring(DEFAULT_HOST.length());
        // A qobuz.host override keeps its own scheme. Unlike get, this adds no user_auth_token,
        // and the answer is read as LOGIN.
        HttpClient.get(base + "user/login?username=" + encode(userName) + "&password=" + encode(password)
                + "&app_id=" + APP_ID, new QobuzResponse(QobuzParser.LOGIN, callback));
    }

    /**
     * The albums of a featured list (type "editor-picks", "new-releases", ...), in a genre when
     * genreId is set: release albums for the new releases, album items for the others.
     */
    public static void getFeaturedAlbums(String type, String genreId, int offset, ActionCallback callback)
    {
        get("album/getFeatured?type=" + encode(type) + "&genre_id=" + encode(genreId) + "&offset=" + offset
                + "&limit=" + PAGE, type.equals("new-releases") ? QobuzParser.RELEASES : QobuzParser.ALBUMS, callback);
    }

    /** A page of a featured list's albums, as the album list page shows them (QobuzAlbumItem). */
    public static void getAlbumListPage(String type, int offset, ActionCallback callback)
    {
        get("album/getFeatured?type=" + encode(type) + "&offset=" + offset + "&limit=" + PAGE, QobuzParser.ALBUM_ITEMS,
                callback);
    }

    /** A page of the new releases, as the release list page shows them (QobuzTrackItem). */
    public static void getReleaseListPage(int offset, ActionCallback callback)
    {
        get("album/getFeatured?type=new-releases&offset=" + offset + "&limit=" + PAGE, QobuzParser.RELEASE_ITEMS,
                callback);
    }

    /** The featured playlists. */
    public static void getFeaturedPlaylists(int offset, ActionCallback callback)
    {
        get("playlist/getFeatured?type=editor-picks&offset=" + offset + "&limit=" + PAGE, QobuzParser.PLAYLISTS,
                callback);
    }

    /** The genres. */
    public static void getGenres(ActionCallback callback)
    {
        get("genre/list", QobuzParser.GENRES, callback);
    }

    /** One album with its details (a QobuzAlbumInfo). */
    public static void getAlbum(String albumId, ActionCallback callback)
    {
        get("album/get?album_id=" + encode(albumId), QobuzParser.ALBUM, callback);
    }

    /** The tracks of an album. */
    public static void getAlbumTracks(String albumId, int offset, ActionCallback callback)
    {
        get("album/get?album_id=" + encode(albumId) + "&offset=" + offset, QobuzParser.ALBUM_TRACKS, callback);
    }

    /** The albums of an artist. */
    public static void getArtistAlbums(String artistId, ActionCallback callback)
    {
        get("artist/get?artist_id=" + encode(artistId) + "&extra=albums", QobuzParser.ARTIST_ALBUMS, callback);
    }

    /** A playlist (a PlaylistSummary) followed by its tracks. */
    public static void getPlaylist(String extra, String playlistId, ActionCallback callback)
    {
        get("playlist/get?playlist_id=" + encode(playlistId) + "&extra=" + encode(extra), QobuzParser.PLAYLIST,
                callback);
    }

    /** Search of every kind; the answer holds one SearchResult a kind (tracks, albums, artists, playlists). */
    public static void search(String query, int limit, ActionCallback callback)
    {
        get("catalog/search?query=" + encode(query) + "&offset=0&limit=" + limit, QobuzParser.SEARCH, callback);
    }

    /** A page of the tracks that match, as one TrackSearchResult. */
    public static void searchTracks(String query, int offset, ActionCallback callback)
    {
        get("catalog/search?type=tracks&query=" + encode(query) + "&offset=" + offset + "&limit=" + PAGE,
                QobuzParser.SEARCH, callback);
    }

    /** A page of the albums, artists or playlists that match (type "albums", "artists", "playlists"). */
    public static void searchItems(String type, String query, int offset, ActionCallback callback)
    {
        get("catalog/search?type=" + encode(type) + "&query=" + encode(query) + "&offset=" + offset + "&limit="
                + PAGE, QobuzParser.SEARCH_ITEMS, callback);
    }

    /** The user's favourites of a type ("tracks", "albums"). */
    public static void getFavorites(String type, ActionCallback callback)
    {
        get("favorite/getUserFavorites?type=" + encode(type), QobuzParser.FAVORITES, callback);
    }

    /** Adds to the favourites (type "track_ids" or "album_ids"). */
    public static void addFavorite(String type, String ids, ActionCallback callback)
    {
        get("favorite/create?" + encode(type) + "=" + encode(ids), QobuzParser.STATUS, callback);
    }

    /**
     * Mirror of addFavorite against favorite/delete. type is itself the query parameter name: type
     * track_ids with ids 1,2 sends track_ids=1%2C2. The reply is read as a STATUS answer.
     */
    public static void removeFavorite(String type, String ids, ActionCallback callback)
    {
        get("favorite/delete?" + encode(type) + "=" + encode(ids), QobuzParser.STATUS, callback);
    }

    /** The user's own and subscribed playlists. */
    public static void getUserPlaylists(boolean ownOnly, ActionCallback callback)
    {
        get("playlist/getUserPlaylists?filter=" + (ownOnly ? "owner" : ""), QobuzParser.PLAYLISTS, callback);
    }

    /**
     * The reply is read as a STATUS answer, like every call here that changes the user's data.
     */
    public static void subscribePlaylist(String playlistId, ActionCallback callback)
    {
        get("playlist/subscribe?playlist_id=" + encode(playlistId), QobuzParser.STATUS, callback);
    }

    /**
     * Undoes subscribePlaylist through playlist/unsubscribe, also read as STATUS.
     */
    public static void unsubscribePlaylist(String playlistId, ActionCallback callback)
    {
        get("playlist/unsubscribe?playlist_id=" + encode(playlistId), QobuzParser.STATUS, callback);
    }

    /**
     * The flags go in as the words true or false, and the name is form-encoded, so My list is sent
     * as My+list.
     */
    public static void updatePlaylist(String playlistId, String name, boolean isPublic, boolean isCollaborative,
            ActionCallback callback)
    {
        get("playlist/update?playlist_id=" + encode(playlistId) + "&name=" + encode(name) + "&is_public="
                + isPublic + "&is_collaborative=" + isCollaborative, QobuzParser.STATUS, callback);
    }

    /** Adds tracks (ids, comma-separated) to one of the user's playlists. */
    public static void addTracksToPlaylist(String playlistId, String trackIds, ActionCallback callback)
    {
        get("playlist/addTracks?playlist_id=" + encode(playlistId) + "&track_ids=" + encode(trackIds),
                QobuzParser.STATUS, callback);
    }

    /**
     * Deletes by id through playlist/delete, and the reply is read as STATUS.
     */
    public static void deletePlaylist(String playlistId, ActionCallback callback)
    {
        get("playlist/delete?playlist_id=" + encode(playlistId), QobuzParser.STATUS, callback);
    }

    /** The user's purchases of a type ("albums", "tracks"): album items or tracks. */
    public static void getPurchases(String type, ActionCallback callback)
    {
        get("purchase/getUserPurchases?type=" + encode(type), QobuzParser.PURCHASES, callback);
    }
}
