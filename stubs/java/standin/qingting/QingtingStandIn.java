// Stands in for Qingting FM's web API (api.open.qingting.fm, /v6/media/...): a small HTTP server on
// 127.0.0.1 that answers the search, an album's programs page by page, and a program, from a small
// catalogue of live channels, albums and their programs that the caller fills.
package standin.qingting;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * The catalogue: live channels ("channel_live", each with its stream), albums ("channel_ondemand")
 * and their programs ("program_ondemand", each with its length in seconds and its stream).
 * search?k=&type=&curpage=&pagesize= lists, a page at a time, the entries of that type ("all" for
 * every type) whose title holds the words (every entry for no words);
 * channelondemands/ID/programs/curpage/P/pagesize/N lists a page of an album's programs, with their
 * count; programs/ID gives one program. getHost() is the value of the setting qingting.host.
 */
public final class QingtingStandIn extends StandInServer implements HttpHandler {
    private static final Pattern PROGRAMS = Pattern.compile("/v6/media/channelondemands/(\\d+)/programs/curpage/(\\d+)/pagesize/(\\d+)");
    private static final Pattern PROGRAM = Pattern.compile("/v6/media/programs/(\\d+)");
    /** {type, id, title, description, stream or "", album id or "", seconds or ""}. */
    private final List<String[]> entries = new ArrayList<String[]>();

    private QingtingStandIn() {
    }

    /** Opens an empty catalogue on a free port. */
    public static QingtingStandIn start() throws IOException {
        QingtingStandIn standIn = new QingtingStandIn();
        standIn.open("/", standIn);
        return standIn;
    }

    public synchronized void addLive(long id, String title, String stream) {
        entries.add(new String[] { "channel_live", "" + id, title, "", stream, "", "" });
    }

    public synchronized void addAlbum(long id, String title, String description) {
        entries.add(new String[] { "channel_ondemand", "" + id, title, description, "", "", "" });
    }

    public synchronized void addProgram(long id, long album, String title, long seconds, String stream) {
        entries.add(new String[] { "program_ondemand", "" + id, title, "", stream, "" + album, "" + seconds });
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Matcher programs = PROGRAMS.matcher(path);
        Matcher program = PROGRAM.matcher(path);
        String body;
        synchronized (this) {
            if (path.equals("/v6/media/search")) {
                body = search(parameter(query, "k"), parameter(query, "type"), number(parameter(query, "curpage"), -1),
                        number(parameter(query, "pagesize"), -1));
            } else if (programs.matches()) {
                body = programs(programs.group(1), Integer.parseInt(programs.group(2)), Integer.parseInt(programs.group(3)));
            } else if (program.matches()) {
                String[] found = find("program_ondemand", program.group(1));
                body = found == null ? null : "{\"errorno\":0,\"data\":" + json(found) + "}";
            } else {
                body = null;
            }
        }
        reply(exchange, body == null ? 404 : 200, "application/json", body == null ? "{\"errorno\":404,\"errormsg\":\"not found\"}" : body);
    }

    private String search(String words, String type, int page, int size) {
        if (words == null || type == null || page < 1 || size < 1) {
            return null;
        }
        String lower = words.trim().toLowerCase(Locale.US);
        List<String[]> found = new ArrayList<String[]>();
        for (String[] entry : entries) {
            if ((type.equals("all") || type.equals(entry[0])) && entry[2].toLowerCase(Locale.US).contains(lower)) {
                found.add(entry);
            }
        }
        return page(found, page, size);
    }

    private String programs(String album, int page, int size) {
        if (find("channel_ondemand", album) == null || page < 1 || size < 1) {
            return null;
        }
        List<String[]> found = new ArrayList<String[]>();
        for (String[] entry : entries) {
            if (entry[0].equals("program_ondemand") && entry[5].equals(album)) {
                found.add(entry);
            }
        }
        return page(found, page, size);
    }

    private String[] find(String type, String id) {
        for (String[] entry : entries) {
            if (entry[0].equals(type) && entry[1].equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private String page(List<String[]> found, int page, int size) {
        StringBuilder sb = new StringBuilder("{\"errorno\":0,\"total\":" + found.size() + ",\"data\":[");
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            sb.append(i == (page - 1) * size ? "" : ",").append(json(found.get(i)));
        }
        return sb.append("]}").toString();
    }

    private String json(String[] entry) {
        // Every cover address points at /cover/ID.png on this server, but handle answers only the
        // search, programs and program paths, so each cover request gets the 404 body here, while
        // the real service serves real cover images.
        StringBuilder sb = new StringBuilder("{\"id\":" + entry[1] + ",\"type\":" + quote(entry[0]) + ",\"title\":" + quote(entry[2])
                + ",\"description\":" + quote(entry[3]) + ",\"cover\":" + quote("http://" + getHost() + "/cover/" + entry[1] + ".png"));
        if (entry[4].length() > 0) {
            sb.append(",\"url\":").append(quote(entry[4]));
        }
        if (entry[5].length() > 0) {
            sb.append(",\"channel_id\":").append(entry[5]).append(",\"duration\":").append(entry[6]);
        }
        return sb.append('}').toString();
    }
}
