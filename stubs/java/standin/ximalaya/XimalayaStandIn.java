// Stands in for the Ximalaya catalogue server: a small HTTP server on 127.0.0.1 that answers the
// app's catalogue requests (categories, a category's tags, anchors and albums, an album's tracks,
// an anchor's albums, the search) from a small catalogue that the caller fills.
package standin.ximalaya;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/**
 * Answers {"items":[...]}, a page (page, per_page; pages counted from 1) of: /categories,
 * /categories/ID/tags, /categories/ID/anchors (the anchors of its albums), /categories/ID/albums
 * (with tag= those of the tag), /albums/ID/tracks, /users/ID/albums, /search/albums|users|tracks?q=
 * (the entries whose title or nickname holds the words). getHost() is the value of the setting
 * ximalaya.host.
 */
public final class XimalayaStandIn extends StandInServer implements HttpHandler {
    /** {id, title} */
    private final List<String[]> categories = new ArrayList<String[]>();
    /** {id, category, name} */
    private final List<String[]> tags = new ArrayList<String[]>();
    /** {id, nickname} */
    private final List<String[]> anchors = new ArrayList<String[]>();
    /** {id, category, tag, anchor, title, updated time} */
    private final List<String[]> albums = new ArrayList<String[]>();
    /** {id, album, title, play url, duration in seconds} */
    private final List<String[]> tracks = new ArrayList<String[]>();

    private XimalayaStandIn() {
    }

    /** Opens an empty catalogue on a free port. */
    public static XimalayaStandIn start() throws IOException {
        XimalayaStandIn standIn = new XimalayaStandIn();
        standIn.open("/", standIn);
        return standIn;
    }

    public synchronized void addCategory(long id, String title) {
        categories.add(new String[] { "" + id, title });
    }

    public synchronized void addTag(long id, long category, String name) {
        tags.add(new String[] { "" + id, "" + category, name });
    }

    public synchronized void addAnchor(long id, String nickname) {
        anchors.add(new String[] { "" + id, nickname });
    }

    public synchronized void addAlbum(long id, long category, String tag, long anchor, String title, long updated) {
        albums.add(new String[] { "" + id, "" + category, tag, "" + anchor, title, "" + updated });
    }

    public synchronized void addTrack(long id, long album, String title, String playUrl, long seconds) {
        tracks.add(new String[] { "" + id, "" + album, title, playUrl, "" + seconds });
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getRawQuery();
        List<String> items = null;
        synchronized (this) {
            if (path.length == 2 && path[1].equals("categories")) {
                items = new ArrayList<String>();
                for (String[] category : categories) {
                    items.add("{\"id\":" + category[0] + ",\"title\":" + quote(category[1]) + "}");
                }
            } else if (path.length == 4 && path[1].equals("categories")) {
                items = category(path[2], path[3], parameter(query, "tag"));
            } else if (path.length == 4 && path[1].equals("albums") && path[3].equals("tracks")) {
                items = new ArrayList<String>();
                for (String[] track : tracks) {
                    if (track[1].equals(path[2])) {
                        items.add(track(track));
                    }
                }
            } else if (path.length == 4 && path[1].equals("users") && path[3].equals("albums")) {
                items = new ArrayList<String>();
                for (String[] album : albums) {
                    if (album[3].equals(path[2])) {
                        items.add(album(album));
                    }
                }
            } else if (path.length == 3 && path[1].equals("search") && parameter(query, "q") != null) {
                items = search(path[2], parameter(query, "q").trim().toLowerCase(Locale.US));
            }
        }
        String body = items == null ? null : "{\"items\":" + array(page(items, query)) + "}";
        reply(exchange, body == null ? 404 : 200, "application/json; charset=utf-8", body == null ? "not found" : body);
    }

    private List<String> category(String id, String part, String tag) {
        List<String> items = new ArrayList<String>();
        if (part.equals("tags")) {
            for (String[] t : tags) {
                if (t[1].equals(id)) {
                    items.add("{\"id\":" + t[0] + ",\"title\":" + quote(t[2]) + "}");
                }
            }
        } else if (part.equals("albums")) {
            for (String[] album : albums) {
                if (album[1].equals(id) && (tag == null || album[2].equals(tag))) {
                    items.add(album(album));
                }
            }
        } else if (part.equals("anchors")) {
            for (String[] anchor : anchors) {
                for (String[] album : albums) {
                    if (album[1].equals(id) && album[3].equals(anchor[0])) {
                        items.add(anchor(anchor));
                        break;
                    }
                }
            }
        } else {
            return null;
        }
        return items;
    }

    private List<String> search(String kind, String words) {
        List<String> items = new ArrayList<String>();
        if (words.length() == 0) {
            return items;
        }
        if (kind.equals("albums")) {
            for (String[] album : albums) {
                if (album[4].toLowerCase(Locale.US).contains(words)) {
                    items.add(album(album));
                }
            }
        } else if (kind.equals("users")) {
            for (String[] anchor : anchors) {
                if (anchor[1].toLowerCase(Locale.US).contains(words)) {
                    items.add(anchor(anchor));
                }
            }
        } else if (kind.equals("tracks")) {
            for (String[] track : tracks) {
                if (track[2].toLowerCase(Locale.US).contains(words)) {
                    items.add(track(track));
                }
            }
        } else {
            return null;
        }
        return items;
    }

    private String nickname(String anchorId) {
        for (String[] anchor : anchors) {
            if (anchor[0].equals(anchorId)) {
                return anchor[1];
            }
        }
        return "";
    }

    private String[] album(String id) {
        for (String[] album : albums) {
            if (album[0].equals(id)) {
                return album;
            }
        }
        return new String[] { id, "", "", "", "", "0" };
    }

    private String album(String[] album) {
        int count = 0;
        for (String[] track : tracks) {
            count += track[1].equals(album[0]) ? 1 : 0;
        }
        return "{\"id\":" + album[0] + ",\"title\":" + quote(album[4]) + ",\"nickname\":" + quote(nickname(album[3]))
                + ",\"cover_url\":" + quote("http://" + getHost() + "/covers/" + album[0] + ".jpg") + ",\"tracks_count\":" + count
                + ",\"updated_time\":" + album[5] + "}";
    }

    private static String anchor(String[] anchor) {
        return "{\"id\":" + anchor[0] + ",\"title\":" + quote(anchor[1]) + ",\"nickname\":" + quote(anchor[1]) + "}";
    }

    private String track(String[] track) {
        String[] album = album(track[1]);
        return "{\"id\":" + track[0] + ",\"title\":" + quote(track[2]) + ",\"play_url\":" + quote(track[3])
                + ",\"duration\":" + track[4] + ",\"nickname\":" + quote(nickname(album[3])) + ",\"album_title\":"
                + quote(album[4]) + "}";
    }

    private static List<String> page(List<String> items, String query) {
        int size = number(parameter(query, "per_page"), 20);
        int page = number(parameter(query, "page"), 1);
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<String>() : items.subList(from, Math.min(items.size(), from + size));
    }
}
