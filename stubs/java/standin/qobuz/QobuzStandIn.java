// Stands in for the Qobuz web API (api.json/0.2) that the app's Qobuz pages call: a small HTTP
// server on 127.0.0.1 that answers from a small catalogue that the caller fills, worked out from
// each request (ids, search words, paging). The app reaches it through the setting qobuz.host.
package standin.qobuz;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.StandInServer;

/**
 * The Qobuz API: sign-in (user/login), the featured albums (album/getFeatured, by type and genre)
 * and playlists (playlist/getFeatured, the same), genres (genre/list), an album (album/get), an
 * artist (artist/get), a playlist (playlist/get), search (catalog/search, of one type or all), the
 * user's favourites, playlists and purchases, over the artists, genres, albums and playlists added
 * with addArtist, addGenre, addAlbum and addPlaylist. Sign-in is a plain stand-in: the users are
 * those added with addUser; the user's own requests need the token that sign-in gave. Nothing is
 * bought unless a test calls buy. Tracks stream from http://HOST/stream/ID.flac.
 */
public final class QobuzStandIn extends StandInServer implements HttpHandler
{
    /** Id, title, artist, genre, release date, featured lists and tracks (title:seconds) of each album. */
    private final List<String[]> albums = new ArrayList<String[]>();
    private final List<String[]> artists = new ArrayList<String[]>();
    private final List<String[]> genres = new ArrayList<String[]>();
    /** Id, name, owner, genre, featured lists and tracks (ids) of each playlist. */
    private final List<String[]> playlists = new ArrayList<String[]>();

    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Map<String, Set<String>> favorites = new HashMap<String, Set<String>>();
    private final Map<String, Set<String>> subscriptions = new HashMap<String, Set<String>>();
    private final Map<String, Set<String>> purchases = new HashMap<String, Set<String>>();
    private final List<String> received = new ArrayList<String>();

    private QobuzStandIn()
    {
    }

    /** Opens the API on a free port of 127.0.0.1. */
    public static QobuzStandIn start() throws IOException
    {
        QobuzStandIn api = new QobuzStandIn();
        api.open("/", api);
        return api;
    }

    public synchronized void addArtist(String id, String name)
    {
        artists.add(new String[] { id, name });
    }

    public synchronized void addGenre(String id, String name)
    {
        genres.add(new String[] { id, name });
    }

    /**
     * Adds an album released on date (yyyy-mm-dd), in the featured lists named (space between, as
     * "editor-picks new-releases"), with its tracks ("title:seconds"; track n of album 1001 is 10010n).
     */
    public synchronized void addAlbum(String id, String title, String artist, String genre, String date, String featured,
            String... tracks)
    {
        albums.add(concat(new String[] { id, title, artist, genre, date, featured }, tracks));
    }

    /** Adds a playlist of an owner, in the featured lists named (space between), with tracks by their ids. */
    public synchronized void addPlaylist(String id, String name, String owner, String genre, String featured, String... tracks)
    {
        playlists.add(concat(new String[] { id, name, owner, genre, featured }, tracks));
    }

    /** Adds a user who can sign in. */
    public synchronized void addUser(String name, String password)
    {
        passwords.put(name, password);
    }

    /** The user buys an album (by its id) or a track. */
    public synchronized void buy(String user, String id)
    {
        set(purchases, user).add(id);
    }

    /** The requests received so far, as "path?query". */
    public synchronized List<String> getReceived()
    {
        return new ArrayList<String>(received);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String[] reply;
        synchronized (this)
        {
            received.add(path + (query == null ? "" : "?" + query));
            reply = answer(path.replaceFirst("^/api\\.json/0\\.2/", ""), params(query));
        }
        reply(exchange, Integer.parseInt(reply[0]), "application/json; charset=utf-8", reply[1]);
    }

    /** The status and body of a request; the caller holds the lock. */
    private String[] answer(String path, Map<String, String> p)
    {
        if (path.equals("user/login"))
        {
            String user = p.get("username");
            if (user == null || !String.valueOf(p.get("password")).equals(passwords.get(user)))
            {
                return error(401, "Invalid username/email and password combination");
            }
            // The token is simply "token-" plus the user name and never expires. No app id is
            // asked for on this or any other call, while the real API rejects requests that carry
            // no app id and issues its own token.
            String token = "token-" + user;
            tokens.put(token, user);
            return ok("{\"user_auth_token\":" + quote(token) + ",\"user\":{\"id\":" + (1 + new ArrayList<String>(
                    passwords.keySet()).indexOf(user)) + ",\"login\":" + quote(user) + "}}");
        }
        int offset = number(p.get("offset"), 0);
        int limit = number(p.get("limit"), 50);
        if (path.equals("album/getFeatured"))
        {
            List<String> found = new ArrayList<String>();
            for (String[] album : albums)
            {
                if (featured(album, 5, p))
                {
                    found.add(albumJson(album, false));
                }
            }
            return ok("{\"albums\":" + page(found, offset, limit) + "}");
        } else if (path.equals("playlist/getFeatured"))
        {
            List<String> found = new ArrayList<String>();
            for (String[] playlist : playlists)
            {
                if (featured(playlist, 4, p))
                {
                    found.add(playlistJson(playlist, false));
                }
            }
            return ok("{\"playlists\":" + page(found, offset, limit) + "}");
        } else if (path.equals("genre/list"))
        {
            List<String> found = new ArrayList<String>();
            for (String[] genre : genres)
            {
                found.add("{\"id\":" + quote(genre[0]) + ",\"name\":" + quote(genre[1]) + "}");
            }
            return ok("{\"genres\":" + page(found, offset, limit) + "}");
        } else if (path.equals("album/get"))
        {
            String[] album = find(albums, p.get("album_id"));
            return album == null ? error(404, "Album not found") : ok(albumJson(album, true));
        } else if (path.equals("artist/get"))
        {
            String[] artist = find(artists, p.get("artist_id"));
            if (artist == null)
            {
                return error(404, "Artist not found");
            }
            List<String> found = new ArrayList<String>();
            for (String[] album : albums)
            {
                if (album[2].equals(artist[0]))
                {
                    found.add(albumJson(album, false));
                }
            }
            return ok("{\"id\":" + quote(artist[0]) + ",\"name\":" + quote(artist[1]) + ",\"albums\":"
                    + page(found, offset, limit) + "}");
        } else if (path.equals("playlist/get"))
        {
            String[] playlist = find(playlists, p.get("playlist_id"));
            return playlist == null ? error(404, "Playlist not found")
                    : ok(playlistJson(playlist, "tracks".equals(p.get("extra"))));
        } else if (path.equals("catalog/search"))
        {
            return ok(search(p.get("query"), p.get("type"), offset, limit));
        }
        String user = tokens.get(p.get("user_auth_token"));
        if (user == null)
        {
            return error(401, "User authentication is required");
        }
        if (path.equals("favorite/getUserFavorites") || path.equals("purchase/getUserPurchases"))
        {
            Set<String> ids = set(path.startsWith("favorite") ? favorites : purchases, user);
            List<String> albums = new ArrayList<String>();
            List<String> tracks = new ArrayList<String>();
            for (String[] album : this.albums)
            {
                if (ids.contains(album[0]))
                {
                    albums.add(albumJson(album, false));
                }
                for (int i = 6; i < album.length; i++)
                {
                    if (ids.contains(trackId(album, i)))
                    {
                        tracks.add(trackJson(album, i));
                    }
                }
            }
            String type = p.get("type");
            return ok("{\"albums\":" + page(albums, 0, "tracks".equals(type) ? 0 : 500) + ",\"tracks\":"
                    + page(tracks, 0, "albums".equals(type) ? 0 : 500) + "}");
        } else if (path.equals("favorite/create") || path.equals("favorite/delete"))
        {
            // Only track_ids and album_ids are read; an artist_ids parameter, which the real
            // favourite calls also take, is ignored here.
            for (String key : new String[] { "track_ids", "album_ids" })
            {
                if (p.containsKey(key))
                {
                    for (String id : p.get(key).split(","))
                    {
                        if (path.endsWith("create"))
                        {
                            set(favorites, user).add(id);
                        } else
                        {
                            set(favorites, user).remove(id);
                        }
                    }
                }
            }
            return ok("{\"status\":\"success\"}");
        } else if (path.equals("playlist/getUserPlaylists"))
        {
            List<String> found = new ArrayList<String>();
            for (String[] playlist : playlists)
            {
                if (set(subscriptions, user).contains(playlist[0]))
                {
                    found.add(playlistJson(playlist, false));
                }
            }
            return ok("{\"playlists\":" + page(found, offset, limit) + "}");
        } else if (path.equals("playlist/subscribe") || path.equals("playlist/unsubscribe"))
        {
            if (find(playlists, p.get("playlist_id")) == null)
            {
                return error(404, "Playlist not found");
            }
            if (path.endsWith("/subscribe"))
            {
                set(subscriptions, user).add(p.get("playlist_id"));
            } else
            {
                set(subscriptions, user).remove(p.get("playlist_id"));
            }
            return ok("{\"status\":\"success\"}");
        } else if (path.equals("playlist/update") || path.equals("playlist/delete") || path.equals("playlist/addTracks"))
        {
            // These always answer 403, even for the playlist's owner and without checking the
            // token's user against playlist[2]; the real API lets an owner update, delete and fill
            // their own playlists.
            return error(403, "Only the owner may change a playlist");
        }
        return error(404, "No such method: " + path);
    }

    /** Search of one type (tracks, albums, artists, playlists) or all: a title or name holding the words. */
    private String search(String query, String type, int offset, int limit)
    {
        String words = query == null ? "" : query.toLowerCase(Locale.ROOT).trim();
        List<String> tracks = new ArrayList<String>();
        List<String> albums = new ArrayList<String>();
        List<String> artists = new ArrayList<String>();
        List<String> playlists = new ArrayList<String>();
        for (String[] album : this.albums)
        {
            if (matches(album[1], words))
            {
                albums.add(albumJson(album, false));
            }
            for (int i = 6; i < album.length; i++)
            {
                if (matches(album[i].split(":")[0], words))
                {
                    tracks.add(trackJson(album, i));
                }
            }
        }
        for (String[] artist : this.artists)
        {
            if (matches(artist[1], words))
            {
                int count = 0;
                for (String[] album : this.albums)
                {
                    count += album[2].equals(artist[0]) ? 1 : 0;
                }
                artists.add("{\"id\":" + quote(artist[0]) + ",\"name\":" + quote(artist[1]) + ",\"albums_count\":" + count
                        + ",\"image\":{\"large\":" + quote(image("artist", artist[0])) + "}}");
            }
        }
        for (String[] playlist : this.playlists)
        {
            if (matches(playlist[1], words))
            {
                playlists.add(playlistJson(playlist, false));
            }
        }
        StringBuilder sb = new StringBuilder("{\"query\":").append(quote(query == null ? "" : query));
        Object[][] kinds = { { "tracks", tracks }, { "albums", albums }, { "artists", artists }, { "playlists", playlists } };
        for (Object[] kind : kinds)
        {
            if (empty(type) || type.equals(kind[0]))
            {
                @SuppressWarnings("unchecked")
                List<String> found = (List<String>) kind[1];
                sb.append(",\"").append(kind[0]).append("\":").append(page(found, offset, limit));
            }
        }
        return sb.append('}').toString();
    }

    private static boolean matches(String text, String words)
    {
        return words.length() > 0 && text.toLowerCase(Locale.ROOT).contains(words);
    }

    private String albumJson(String[] album, boolean withTracks)
    {
        String[] artist = find(artists, album[2]);
        String[] genre = find(genres, album[3]);
        long duration = 0;
        List<String> tracks = new ArrayList<String>();
        for (int i = 6; i < album.length; i++)
        {
            duration += Long.parseLong(album[i].split(":")[1]);
            tracks.add(trackJson(album, i));
        }
        StringBuilder sb = new StringBuilder("{\"id\":").append(quote(album[0])).append(",\"qobuz_id\":").append(album[0])
                .append(",\"title\":").append(quote(album[1])).append(",\"artist\":{\"id\":").append(quote(artist[0]))
                .append(",\"name\":").append(quote(artist[1])).append("},\"genre\":{\"id\":").append(quote(genre[0]))
                .append(",\"name\":").append(quote(genre[1])).append("},\"image\":{\"large\":")
                .append(quote(image("album", album[0]))).append("},\"release_date_original\":").append(quote(album[4]))
                .append(",\"tracks_count\":").append(album.length - 6).append(",\"media_count\":1,\"duration\":")
                .append(duration).append(",\"hires\":false,\"description\":")
                .append(quote(album[1] + " by " + artist[1] + "."));
        if (withTracks)
        {
            sb.append(",\"tracks\":").append(page(tracks, 0, 500));
        }
        return sb.append('}').toString();
    }

    /** Track i of an album (its id is the album's and the number, 100101 for the first of 1001). */
    private String trackJson(String[] album, int i)
    {
        String[] artist = find(artists, album[2]);
        String[] parts = album[i].split(":");
        String id = trackId(album, i);
        // The stream address is handed out inside every track and needs no signed request, unlike
        // the real service, where a track's file address comes from a separate signed call.
        return "{\"id\":" + quote(id) + ",\"title\":" + quote(parts[0]) + ",\"duration\":" + parts[1] + ",\"track_number\":"
                + (i - 5) + ",\"streamable\":true,\"hires\":false,\"url\":" + quote("http://" + getHost() + "/stream/" + id
                + ".flac") + ",\"performer\":{\"id\":" + quote(artist[0]) + ",\"name\":" + quote(artist[1])
                + "},\"album\":{\"id\":" + quote(album[0]) + ",\"title\":" + quote(album[1]) + ",\"image\":{\"large\":"
                + quote(image("album", album[0])) + "}}}";
    }

    private static String trackId(String[] album, int i)
    {
        // Track ids are built from the album id and the two-digit track number, so album 1001's
        // third track is 100103. Real Qobuz track ids are numbers of their own, not derived from
        // the album's.
        return album[0] + String.format(Locale.ROOT, "%02d", i - 5);
    }

    private String playlistJson(String[] playlist, boolean withTracks)
    {
        List<String> tracks = new ArrayList<String>();
        Set<String> images = new LinkedHashSet<String>();
        long duration = 0;
        for (int at = 5; at < playlist.length; at++)
        {
            for (String[] album : albums)
            {
                for (int i = 6; i < album.length; i++)
                {
                    if (trackId(album, i).equals(playlist[at]))
                    {
                        tracks.add(trackJson(album, i));
                        images.add(quote(image("album", album[0])));
                        duration += Long.parseLong(album[i].split(":")[1]);
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder("{\"id\":").append(quote(playlist[0])).append(",\"name\":")
                .append(quote(playlist[1])).append(",\"owner\":{\"name\":").append(quote(playlist[2]))
                .append("},\"tracks_count\":").append(tracks.size()).append(",\"duration\":").append(duration)
                .append(",\"is_public\":true,\"is_collaborative\":false,\"description\":\"\",\"images\":")
                .append(images.toString().replace(", ", ","));
        if (withTracks)
        {
            sb.append(",\"tracks\":").append(page(tracks, 0, 500));
        }
        return sb.append('}').toString();
    }

    private String image(String kind, String id)
    {
        return "http://" + getHost() + "/images/" + kind + "/" + id + ".jpg";
    }

    /** {"offset","limit","total","items":[..]} of the items from offset, at most limit. */
    private static String page(List<String> items, int offset, int limit)
    {
        StringBuilder sb = new StringBuilder("{\"offset\":").append(offset).append(",\"limit\":").append(limit)
                .append(",\"total\":").append(items.size()).append(",\"items\":[");
        for (int i = offset; i < items.size() && i < offset + limit; i++)
        {
            sb.append(i == offset ? "" : ",").append(items.get(i));
        }
        return sb.append("]}").toString();
    }

    /** Whether an album or playlist is in the featured list of the request's type and, where one is asked, its genre. */
    private static boolean featured(String[] row, int lists, Map<String, String> p)
    {
        return (" " + row[lists] + " ").contains(" " + p.get("type") + " ")
                && (empty(p.get("genre_id")) || row[3].equals(p.get("genre_id")));
    }

    private static String[] concat(String[] head, String[] tail)
    {
        String[] row = java.util.Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, row, head.length, tail.length);
        return row;
    }

    private static String[] find(List<String[]> table, String id)
    {
        for (String[] row : table)
        {
            if (row[0].equals(id))
            {
                return row;
            }
        }
        return null;
    }

    private static Set<String> set(Map<String, Set<String>> sets, String user)
    {
        Set<String> set = sets.get(user);
        if (set == null)
        {
            set = new LinkedHashSet<String>();
            sets.put(user, set);
        }
        return set;
    }

    private static String[] ok(String body)
    {
        return new String[] { "200", body };
    }

    private static String[] error(int status, String message)
    {
        return new String[] { String.valueOf(status), "{\"status\":\"error\",\"code\":" + status + ",\"message\":"
                + quote(message) + "}" };
    }

    private static boolean empty(String text)
    {
        return text == null || text.length() == 0;
    }
}
