// Stands in for TTPod's catalogue server (its JSON replies, "data" holding the entries): a small
// HTTP server on 127.0.0.1 that answers the charts, genre channels, singer lists, singers, their
// songs and albums, an album's songs and the searches from a small catalogue that the caller fills.
package standin.ttpod;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/**
 * The catalogue: songs (each by a singer, on an album, with its stream), charts and genre channels
 * (each listing songs), singer lists and their singers. Paths: /channel/ranklist (charts, with
 * their first three songs), /channel/ranklist/ID/songs?page=, /channel/classify (genre channels),
 * /channel/channel/ID/songs?size=&page=, /singer/lists, /singer/lists/ID/singers,
 * /singer/ID/songs?page=, /singer/ID/albums, /song/album/ID, /search/song|singer|album?q=&page=.
 * Song lists come 50 a page with their totalCount and pageCount. getHost() is the value of the
 * setting ttpod.host.
 */
public final class TtpodStandIn extends StandInServer implements HttpHandler {
    static final int PAGE_SIZE = 50;
    /** id, name, singer id, album id, album name, stream. */
    private final List<String[]> songs = new ArrayList<String[]>();
    /** id, title, song ids (comma separated). */
    private final List<String[]> charts = new ArrayList<String[]>();
    /** id, group, name, song ids. */
    private final List<String[]> channels = new ArrayList<String[]>();
    /** id, name. */
    private final List<String[]> singerLists = new ArrayList<String[]>();
    /** id, list id, name. */
    private final List<String[]> singers = new ArrayList<String[]>();

    private TtpodStandIn() {
    }

    /** Opens an empty catalogue on a free port. */
    public static TtpodStandIn start() throws IOException {
        TtpodStandIn standIn = new TtpodStandIn();
        standIn.open("/", standIn);
        return standIn;
    }

    public synchronized void addSingerList(String id, String name) {
        singerLists.add(new String[] { id, name });
    }

    public synchronized void addSinger(String id, String list, String name) {
        singers.add(new String[] { id, list, name });
    }

    /** A song by a singer (added first) on an album, playing stream. */
    public synchronized void addSong(String id, String name, String singer, String albumId, String album, String stream) {
        songs.add(new String[] { id, name, singer, albumId, album, stream });
    }

    /** A chart listing the songs (ids) in order. */
    public synchronized void addChart(String id, String title, String... songIds) {
        charts.add(new String[] { id, title, String.join(",", songIds) });
    }

    /** A genre channel listed under group, holding the songs (ids). */
    public synchronized void addChannel(String id, String group, String name, String... songIds) {
        channels.add(new String[] { id, group, name, String.join(",", songIds) });
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String query = exchange.getRequestURI().getRawQuery();
        String page = parameter(query, "page");
        String body;
        synchronized (this) {
            body = answer(path, parameter(query, "q"), page == null ? 1 : Integer.parseInt(page));
        }
        reply(exchange, body == null ? 404 : 200, "application/json", body == null ? "{\"code\":404,\"data\":[]}" : body);
    }

    private String answer(String[] path, String q, int page) {
        String at = String.join("/", path);
        if (at.equals("channel/ranklist")) {
            List<String> entries = new ArrayList<String>();
            for (String[] chart : charts) {
                List<String> first = new ArrayList<String>();
                for (String[] song : listed(chart[2])) {
                    if (first.size() < 3) {
                        first.add("{\"name\":" + quote(song[1]) + "}");
                    }
                }
                entries.add("{\"id\":" + chart[0] + ",\"title\":" + quote(chart[1]) + ",\"pic\":" + quote(pic("chart", chart[0]))
                        + ",\"songs\":" + array(first) + "}");
            }
            return data(entries);
        }
        if (at.equals("channel/classify")) {
            List<String> entries = new ArrayList<String>();
            for (String[] channel : channels) {
                entries.add("{\"id\":" + channel[0] + ",\"group\":" + quote(channel[1]) + ",\"name\":" + quote(channel[2])
                        + ",\"count\":" + listed(channel[3]).size() + ",\"pic\":" + quote(pic("channel", channel[0]))
                        + ",\"banner\":" + quote(pic("banner", channel[0])) + "}");
            }
            return data(entries);
        }
        if (at.equals("singer/lists")) {
            List<String> entries = new ArrayList<String>();
            for (String[] list : singerLists) {
                entries.add("{\"id\":" + list[0] + ",\"name\":" + quote(list[1]) + ",\"type\":1,\"pic\":" + quote(pic("list", list[0])) + "}");
            }
            return data(entries);
        }
        if (path.length == 4 && at.startsWith("singer/lists/") && path[3].equals("singers")) {
            List<String> entries = new ArrayList<String>();
            for (String[] singer : singers) {
                if (singer[1].equals(path[2])) {
                    entries.add("{\"singerId\":" + singer[0] + ",\"name\":" + quote(singer[2]) + ",\"pic\":" + quote(pic("singer", singer[0])) + "}");
                }
            }
            return data(entries);
        }
        if (path.length == 4 && path[0].equals("channel") && path[3].equals("songs")) {
            for (String[] list : path[1].equals("ranklist") ? charts : channels) {
                if (list[0].equals(path[2])) {
                    return songPage(listed(list[path[1].equals("ranklist") ? 2 : 3]), page);
                }
            }
            return null;
        }
        if (path.length == 3 && path[0].equals("singer") && path[2].equals("songs")) {
            List<String[]> found = new ArrayList<String[]>();
            for (String[] song : songs) {
                if (song[2].equals(path[1])) {
                    found.add(song);
                }
            }
            return songPage(found, page);
        }
        if (path.length == 3 && path[0].equals("singer") && path[2].equals("albums")) {
            List<String> albums = new ArrayList<String>();
            List<String> entries = new ArrayList<String>();
            for (String[] song : songs) {
                if (song[2].equals(path[1]) && !albums.contains(song[3])) {
                    albums.add(song[3]);
                    entries.add("{\"albumId\":" + song[3] + ",\"name\":" + quote(song[4]) + ",\"singerName\":" + quote(singerName(song[2]))
                            + ",\"pic\":" + quote(pic("album", song[3])) + "}");
                }
            }
            return data(entries);
        }
        if (path.length == 3 && at.startsWith("song/album/")) {
            List<String[]> found = new ArrayList<String[]>();
            for (String[] song : songs) {
                if (song[3].equals(path[2])) {
                    found.add(song);
                }
            }
            return songPage(found, 1);
        }
        if (path.length == 2 && path[0].equals("search") && q != null) {
            List<String[]> found = new ArrayList<String[]>();
            for (String[] song : songs) {
                String text = path[1].equals("singer") ? singerName(song[2]) : path[1].equals("album") ? song[4]
                        : singerName(song[2]) + " " + song[1];
                if (matches(text, q)) {
                    found.add(song);
                }
            }
            return songPage(found, page);
        }
        return null;
    }

    /** Every word of the query is in the text, in any case; an empty query matches nothing. */
    private static boolean matches(String text, String query) {
        String[] words = query.trim().toLowerCase(Locale.US).split("\\s+");
        for (String word : words) {
            if (word.length() == 0 || !text.toLowerCase(Locale.US).contains(word)) {
                return false;
            }
        }
        return true;
    }

    private List<String[]> listed(String ids) {
        List<String[]> found = new ArrayList<String[]>();
        for (String id : ids.split(",")) {
            for (String[] song : songs) {
                if (song[0].equals(id)) {
                    found.add(song);
                }
            }
        }
        return found;
    }

    private String singerName(String id) {
        for (String[] singer : singers) {
            if (singer[0].equals(id)) {
                return singer[2];
            }
        }
        return "";
    }

    private String songPage(List<String[]> found, int page) {
        List<String> entries = new ArrayList<String>();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < found.size() && i < page * PAGE_SIZE; i++) {
            String[] song = found.get(i);
            // Every song reports the fixed values 180000 ms, a 128 mp3 url and size 0. The real
            // server gives each song its own duration and file details.
            entries.add("{\"songId\":" + song[0] + ",\"name\":" + quote(song[1]) + ",\"singerId\":" + song[2] + ",\"singerName\":"
                    + quote(singerName(song[2])) + ",\"albumId\":" + song[3] + ",\"albumName\":" + quote(song[4])
                    + ",\"duration\":180000,\"urls\":[{\"format\":\"mp3\",\"quality\":128,\"url\":" + quote(song[5]) + ",\"size\":0}]}");
        }
        int pages = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return "{\"code\":0,\"data\":" + array(entries) + ",\"totalCount\":" + found.size() + ",\"pageCount\":" + pages + "}";
    }

    private String pic(String kind, String id) {
        return "http://" + getHost() + "/pic/" + kind + "/" + id + ".png";
    }

    private static String data(List<String> entries) {
        return "{\"code\":0,\"data\":" + array(entries) + "}";
    }
}
