// Stands in for TuneIn's directory server (its OPML lists as JSON, render=json): a small HTTP server
// on 127.0.0.1 that answers Browse.ashx, Search.ashx and Tune.ashx from a small directory of
// categories and stations that the caller fills.
package standin.tunein;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/**
 * The directory: categories (each in a parent category, "" for the root list) and stations (each
 * in a category, with its stream). Browse.ashx lists the root, or with id= a category's
 * categories ("link") and stations ("audio"), in two sections when it holds both; Search.ashx?query= lists the stations whose name
 * holds the words; Tune.ashx?id= gives a station's stream. getHost() is the value of the setting
 * tunein.host.
 */
public final class TuneInStandIn extends StandInServer implements HttpHandler {
    private final List<String[]> categories = new ArrayList<String[]>();
    private final List<String[]> stations = new ArrayList<String[]>();

    private TuneInStandIn() {
    }

    /** Opens an empty directory on a free port. */
    public static TuneInStandIn start() throws IOException {
        TuneInStandIn standIn = new TuneInStandIn();
        standIn.open("/", standIn);
        return standIn;
    }

    /** A category in parent ("" for the root list). */
    public synchronized void addCategory(String id, String parent, String title) {
        categories.add(new String[] { id, parent, title });
    }

    /** A station (guide id like "s100") in a category, playing stream. */
    public synchronized void addStation(String id, String category, String title, String stream) {
        stations.add(new String[] { id, category, title, stream });
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = parameter(exchange.getRequestURI().getRawQuery(), "id");
        String body;
        synchronized (this) {
            if (path.equals("/Browse.ashx")) {
                body = browse(id == null ? "" : id);
            } else if (path.equals("/Search.ashx")) {
                body = search(parameter(exchange.getRequestURI().getRawQuery(), "query"));
            } else if (path.equals("/Tune.ashx")) {
                body = tune(id);
            } else {
                body = null;
            }
        }
        reply(exchange, body == null ? 400 : 200, "application/json", body == null ? "{\"head\":{\"status\":\"400\"},\"body\":[]}" : body);
    }

    private String browse(String id) {
        String title = id.length() == 0 ? "Browse" : null;
        for (String[] category : categories) {
            title = category[0].equals(id) ? category[2] : title;
        }
        if (title == null) {
            return null;
        }
        List<String> links = new ArrayList<String>();
        for (String[] category : categories) {
            if (category[1].equals(id)) {
                links.add("{\"element\":\"outline\",\"type\":\"link\",\"text\":" + quote(category[2]) + ",\"URL\":"
                        + quote("http://" + getHost() + "/Browse.ashx?render=json&id=" + category[0]) + ",\"key\":"
                        + quote(category[0]) + "}");
            }
        }
        List<String> audio = new ArrayList<String>();
        for (String[] station : stations) {
            if (station[1].equals(id)) {
                audio.add(station(station));
            }
        }
        if (links.isEmpty() || audio.isEmpty()) {
            links.addAll(audio);
            return list(title, links);
        }
        // A category with both is answered in two sections, each holding its entries as children.
        List<String> sections = new ArrayList<String>();
        sections.add("{\"element\":\"outline\",\"text\":\"Categories\",\"key\":\"related\",\"children\":" + array(links) + "}");
        sections.add("{\"element\":\"outline\",\"text\":\"Stations\",\"key\":\"stations\",\"children\":" + array(audio) + "}");
        return list(title, sections);
    }

    private String search(String query) {
        if (query == null) {
            return null;
        }
        List<String> outlines = new ArrayList<String>();
        String words = query.trim().toLowerCase(Locale.US);
        for (String[] station : stations) {
            if (words.length() > 0 && station[2].toLowerCase(Locale.US).contains(words)) {
                outlines.add(station(station));
            }
        }
        return list("Search", outlines);
    }

    private String tune(String id) {
        for (String[] station : stations) {
            if (station[0].equals(id)) {
                // Tune.ashx here always reports media_type "mp3" and a single stream, whatever the
                // stream really is, while TuneIn's Tune.ashx gives each stream's own media type,
                // such as aac.
                return "{\"head\":{\"status\":\"200\"},\"body\":[{\"element\":\"audio\",\"url\":" + quote(station[3])
                        + ",\"media_type\":\"mp3\",\"guide_id\":" + quote(station[0]) + "}]}";
            }
        }
        return null;
    }

    private String station(String[] station) {
        return "{\"element\":\"outline\",\"type\":\"audio\",\"text\":" + quote(station[2]) + ",\"URL\":"
                + quote("http://" + getHost() + "/Tune.ashx?render=json&id=" + station[0]) + ",\"guide_id\":"
                + quote(station[0]) + ",\"image\":" + quote("http://" + getHost() + "/logo/" + station[0] + ".png") + "}";
    }

    private static String list(String title, List<String> outlines) {
        return "{\"head\":{\"title\":" + quote(title) + ",\"status\":\"200\"},\"body\":" + array(outlines) + "}";
    }
}
