// Stands in for the TIDAL web API (base address http://HOST/v1, set through the system property
// tidal.host): sign-in, the catalogue's genres, moods, featured lists, albums, playlists, artists,
// tracks and search, the users' favourites and playlists, and the tracks' streams, all answered
// from a small catalogue (JSON) given at start, on 127.0.0.1.
package standin.tidal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * The TIDAL replacement. The catalogue holds "accounts" (username, password, userId),
 * "artists" (id, name, picture), "albums" (id, title, artist, cover, genres, featured, type),
 * "tracks" (id, title, album, duration), "playlists" (uuid, title, type, owner, tracks, genres,
 * moods) and the "genres", "moods" and "featured" lists (name, path). The users' favourites and
 * playlists change as the requests ask. getReceived() lists the requests in order.
 */
public final class TidalStandIn extends StandInServer implements HttpHandler {
    private final JSONObject catalogue;
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, Map<String, List<String>>> favorites = new HashMap<String, Map<String, List<String>>>();
    private final Map<String, Integer> versions = new HashMap<String, Integer>();
    private final List<String> received = new ArrayList<String>();

    private TidalStandIn(String catalogueJson) throws JSONException {
        catalogue = new JSONObject(catalogueJson);
    }

    /** Opens the service on a free port of 127.0.0.1 with this catalogue. */
    public static TidalStandIn start(String catalogueJson) throws IOException, JSONException {
        TidalStandIn tidal = new TidalStandIn(catalogueJson);
        tidal.open("/", tidal);
        return tidal;
    }

    public synchronized List<String> getReceived() {
        return new ArrayList<String>(received);
    }

    /** The ids (uuids for playlists) among a user's favourites of one type. */
    public synchronized List<String> getFavorites(String userId, String type) {
        return new ArrayList<String>(favoritesOf(userId, type));
    }

    /** The track ids of a playlist, in order. */
    public synchronized List<String> getPlaylistTracks(String uuid) throws JSONException {
        JSONArray ids = find("playlists", "uuid", uuid).getJSONArray("tracks");
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ids.length(); i++) {
            list.add(ids.getString(i));
        }
        return list;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> p = params(query);
        if (exchange.getRequestMethod().equals("POST")) {
            p.putAll(params(body(exchange.getRequestBody())));
        }
        if (path.matches("/v1/stream/[^/]+\\.flac") && isTrack(path.substring(11, path.length() - 5))) {
            // Every stream sent here is the same 4096 zero bytes labelled audio/flac, unlike
            // TIDAL, which streams the track's own encoded audio.
            byte[] audio = new byte[4096];
            exchange.getResponseHeaders().set("Content-Type", "audio/flac");
            exchange.sendResponseHeaders(200, audio.length);
            exchange.getResponseBody().write(audio);
            exchange.close();
            return;
        }
        Object[] reply;
        synchronized (this) {
            received.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            try {
                reply = answer(exchange.getRequestMethod(), path.replaceFirst("^/v1/", "").split("/"), p);
            } catch (JSONException e) {
                reply = error(400, "Bad request: " + e.getMessage());
            }
        }
        reply(exchange, (Integer) reply[0], "application/json; charset=utf-8", reply[1].toString());
    }

    /** The status and body of a request (path split after /v1/); the caller holds the lock. */
    private Object[] answer(String method, String[] s, Map<String, String> p) throws JSONException {
        int offset = number(p.get("offset"), 0);
        int limit = number(p.get("limit"), 50);
        if (s[0].equals("login") && method.equals("POST")) {
            for (JSONObject account : all("accounts")) {
                if (account.getString("username").equals(p.get("username"))
                        && scramble(account.getString("password")).equals(p.get("password"))) {
                    String session = "session-" + account.getString("userId") + "-" + (sessions.size() + 1);
                    sessions.put(session, account.getString("userId"));
                    return ok(new JSONObject().put("userId", account.getString("userId")).put("sessionId", session)
                            .put("countryCode", account.optString("countryCode", "US")));
                }
            }
            return error(401, "Username or password is wrong");
        }
        if ((s[0].equals("genres") || s[0].equals("moods") || s[0].equals("featured")) && s.length == 1) {
            JSONArray lists = new JSONArray();
            for (JSONObject list : all(s[0])) {
                lists.put(new JSONObject().put("name", list.getString("name")).put("path", list.getString("path"))
                        .put("image", list.optString("image")));
            }
            return ok(lists);
        }
        if ((s[0].equals("genres") || s[0].equals("moods") || s[0].equals("featured")) && s.length == 3) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            String kind = s[2];
            for (JSONObject item : all(kind)) {
                JSONArray in = item.optJSONArray(s[0]);
                if (kind.equals("tracks")) {
                    in = find("albums", "id", item.getString("album")).optJSONArray(s[0]);
                }
                if (contains(in, s[1])) {
                    items.add(json(kind, item));
                }
            }
            return ok(page(items, offset, limit));
        }
        if ((s[0].equals("albums") || s[0].equals("playlists")) && s.length == 3 && s[2].equals("tracks")) {
            JSONObject list = find(s[0], s[0].equals("albums") ? "id" : "uuid", s[1]);
            if (list == null) {
                return error(404, "No such " + s[0].substring(0, s[0].length() - 1));
            }
            List<JSONObject> items = new ArrayList<JSONObject>();
            if (s[0].equals("albums")) {
                for (JSONObject track : all("tracks")) {
                    if (track.getString("album").equals(s[1])) {
                        items.add(json("tracks", track));
                    }
                }
            } else {
                JSONArray ids = list.getJSONArray("tracks");
                for (int i = 0; i < ids.length(); i++) {
                    items.add(json("tracks", find("tracks", "id", ids.getString(i))));
                }
            }
            return ok(page(items, offset, limit));
        }
        if (s[0].equals("playlists") && s.length == 2 && method.equals("GET")) {
            JSONObject list = find("playlists", "uuid", s[1]);
            if (list == null) {
                return error(404, "No such playlist");
            }
            // The etag is sent as a field of the reply's body here, and adding items reads it back
            // as a request parameter. TIDAL instead sends it in an ETag response header and
            // expects it back in an If-None-Match header.
            return ok(json("playlists", list).put("etag", String.valueOf(version(s[1]))));
        }
        if (s[0].equals("playlists") && s.length == 3 && s[2].equals("items") && method.equals("POST")) {
            JSONObject list = find("playlists", "uuid", s[1]);
            String user = sessions.get(p.get("sessionId"));
            if (list == null || user == null || !user.equals(list.optString("owner"))) {
                return error(user == null ? 401 : 403, "Not allowed to change this playlist");
            }
            if (!String.valueOf(version(s[1])).equals(p.get("etag"))) {
                return error(412, "The playlist has changed");
            }
            if (find("tracks", "id", String.valueOf(p.get("trackIds"))) == null) {
                return error(404, "No such track");
            }
            JSONArray ids = list.getJSONArray("tracks");
            int at = Math.max(0, Math.min(number(p.get("toIndex"), ids.length()), ids.length()));
            JSONArray changed = new JSONArray();
            for (int i = 0; i <= ids.length(); i++) {
                if (i == at) {
                    changed.put(p.get("trackIds"));
                }
                if (i < ids.length()) {
                    changed.put(ids.get(i));
                }
            }
            list.put("tracks", changed);
            versions.put(s[1], version(s[1]) + 1);
            return ok(new JSONObject().put("lastUpdated", System.currentTimeMillis()));
        }
        if (s[0].equals("artists") && s.length == 2) {
            JSONObject artist = find("artists", "id", s[1]);
            return artist == null ? error(404, "No such artist") : ok(json("artists", artist));
        }
        if (s[0].equals("artists") && s.length == 3) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            if (s[2].equals("toptracks")) {
                for (JSONObject track : all("tracks")) {
                    if (find("albums", "id", track.getString("album")).getString("artist").equals(s[1])) {
                        items.add(json("tracks", track));
                    }
                }
            } else {
                String filter = p.containsKey("filter") ? p.get("filter") : "ALBUMS";
                for (JSONObject album : all("albums")) {
                    if (album.getString("artist").equals(s[1]) && album.optString("type", "ALBUMS").equals(filter)) {
                        items.add(json("albums", album));
                    }
                }
            }
            return ok(page(items, offset, limit));
        }
        if (s[0].equals("search")) {
            String word = String.valueOf(p.get("query")).toLowerCase();
            String type = String.valueOf(p.get("types")).toLowerCase();
            String field = type.equals("artists") ? "name" : "title";
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject item : all(type)) {
                if (word.length() > 0 && item.getString(field).toLowerCase().contains(word)) {
                    items.add(json(type, item));
                }
            }
            return ok(new JSONObject().put(type, page(items, offset, limit)));
        }
        if (s[0].equals("users") && s.length >= 3) {
            String user = s[1];
            if (s[2].equals("playlists")) {
                List<JSONObject> items = new ArrayList<JSONObject>();
                for (JSONObject list : all("playlists")) {
                    if (user.equals(list.optString("owner"))) {
                        items.add(json("playlists", list));
                    }
                }
                return ok(page(items, offset, limit));
            }
            if (s[2].equals("favorites") && s.length >= 4) {
                String type = s[3];
                String idField = type.equals("playlists") ? "uuid" : "id";
                if (method.equals("GET")) {
                    List<JSONObject> items = new ArrayList<JSONObject>();
                    for (String id : favoritesOf(user, type)) {
                        items.add(new JSONObject().put("item", json(type, find(type, idField, id))));
                    }
                    return ok(page(items, offset, limit));
                }
                if (!user.equals(sessions.get(p.get("sessionId")))) {
                    return error(401, "Session is not valid for this user");
                }
                if (method.equals("POST")) {
                    String id = null;
                    for (String key : new String[] { "trackId", "trackIds", "albumId", "albumIds", "artistId", "artistIds", "uuid", "uuids" }) {
                        id = id == null ? p.get(key) : id;
                    }
                    if (id == null || find(type, idField, id) == null) {
                        return error(404, "No such item");
                    }
                    if (!favoritesOf(user, type).contains(id)) {
                        favoritesOf(user, type).add(id);
                    }
                    return ok(new JSONObject());
                }
                if (method.equals("DELETE") && s.length == 5) {
                    return favoritesOf(user, type).remove(s[4]) ? ok(new JSONObject()) : error(404, "Not a favourite");
                }
            }
        }
        return error(404, "No such resource");
    }

    /** An item of the catalogue as the web API lists it. */
    private JSONObject json(String kind, JSONObject item) throws JSONException {
        JSONObject out = new JSONObject();
        if (kind.equals("artists")) {
            return out.put("id", item.getLong("id")).put("name", item.getString("name")).put("picture", item.optString("picture"));
        }
        if (kind.equals("playlists")) {
            return out.put("uuid", item.getString("uuid")).put("title", item.getString("title"))
                    .put("type", item.optString("type", "EDITORIAL")).put("numberOfTracks", item.getJSONArray("tracks").length())
                    .put("image", item.optString("image")).put("creator", new JSONObject().put("name", item.optString("owner")));
        }
        if (kind.equals("albums")) {
            JSONObject artist = find("artists", "id", item.getString("artist"));
            int count = 0;
            for (JSONObject track : all("tracks")) {
                count += track.getString("album").equals(item.getString("id")) ? 1 : 0;
            }
            return out.put("id", item.getLong("id")).put("title", item.getString("title")).put("numberOfTracks", count)
                    .put("cover", item.optString("cover")).put("artist", json("artists", artist));
        }
        JSONObject album = find("albums", "id", item.getString("album"));
        return out.put("id", item.getLong("id")).put("title", item.getString("title")).put("duration", item.optInt("duration"))
                .put("url", "http://" + getHost() + "/v1/stream/" + item.getString("id") + ".flac")
                .put("album", new JSONObject().put("id", album.getLong("id")).put("title", album.getString("title")).put("cover", album.optString("cover")))
                .put("artist", json("artists", find("artists", "id", album.getString("artist"))));
    }

    private JSONObject page(List<JSONObject> items, int offset, int limit) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            array.put(items.get(i));
        }
        return new JSONObject().put("offset", offset).put("limit", limit).put("totalNumberOfItems", items.size()).put("items", array);
    }

    private List<JSONObject> all(String kind) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray array = catalogue.optJSONArray(kind);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** Whether the catalogue has a track of that id (only those have a stream). */
    private synchronized boolean isTrack(String id) {
        try {
            return find("tracks", "id", id) != null;
        } catch (JSONException e) {
            return false;
        }
    }

    private JSONObject find(String kind, String field, String value) throws JSONException {
        for (JSONObject item : all(kind)) {
            if (item.optString(field).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private List<String> favoritesOf(String user, String type) {
        if (!favorites.containsKey(user)) {
            favorites.put(user, new HashMap<String, List<String>>());
        }
        if (!favorites.get(user).containsKey(type)) {
            favorites.get(user).put(type, new ArrayList<String>());
        }
        return favorites.get(user).get(type);
    }

    private int version(String uuid) {
        return versions.containsKey(uuid) ? versions.get(uuid) : 1;
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static Object[] ok(Object body) {
        return new Object[] { 200, body };
    }

    private static Object[] error(int status, String message) {
        return new Object[] { status, "{\"status\":" + status + ",\"userMessage\":" + JSONObject.quote(message) + "}" };
    }
}
