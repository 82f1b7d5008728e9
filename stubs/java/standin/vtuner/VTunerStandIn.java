// Stands in for the vTuner directory server: a small HTTP server on 127.0.0.1 that answers the
// directory (ListOfItems XML), the search, a speaker's session token and its favourites, from a
// small directory of folders and stations that the caller fills.
package standin.vtuner;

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
 * The server under /setupapp: browse[?id=] lists a folder's folders (Dir) and stations (Station),
 * search?query= the stations whose name holds the words, token?mac= a speaker's token, favorites
 * (add, remove with id=) that speaker's favourite stations. getHost() is the value of the setting
 * vtuner.host.
 */
public final class VTunerStandIn extends StandInServer implements HttpHandler {
    private final List<String[]> folders = new ArrayList<String[]>();
    private final List<String[]> stations = new ArrayList<String[]>();
    private final Map<String, Set<String>> favorites = new HashMap<String, Set<String>>();

    private VTunerStandIn() {
    }

    /** Opens an empty directory on a free port. */
    public static VTunerStandIn start() throws IOException {
        VTunerStandIn standIn = new VTunerStandIn();
        standIn.open("/setupapp/", standIn);
        return standIn;
    }

    /** A folder in parent ("" for the top). */
    public synchronized void addFolder(String id, String parent, String title) {
        folders.add(new String[] { id, parent, title });
    }

    /** A station (a number as id) in a folder, playing stream. */
    public synchronized void addStation(String id, String folder, String title, String stream) {
        stations.add(new String[] { id, folder, title, stream });
    }

    /** The ids of the favourite stations of the speaker with that MAC address. */
    public synchronized Set<String> getFavorites(String mac) {
        return new LinkedHashSet<String>(favorites(mac));
    }

    private Set<String> favorites(String token) {
        Set<String> set = favorites.get(token);
        if (set == null) {
            set = new LinkedHashSet<String>();
            favorites.put(token, set);
        }
        return set;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/setupapp".length());
        String query = exchange.getRequestURI().getRawQuery();
        String id = parameter(query, "id");
        String token = parameter(query, "token");
        String body = null;
        synchronized (this) {
            if (path.equals("/browse")) {
                body = browse(id == null ? "" : id);
            } else if (path.equals("/search") && parameter(query, "query") != null) {
                String words = parameter(query, "query").trim().toLowerCase(Locale.US);
                StringBuilder items = new StringBuilder();
                for (String[] station : stations) {
                    items.append(words.length() > 0 && station[2].toLowerCase(Locale.US).contains(words) ? station(station) : "");
                }
                body = list(items);
            } else if (path.equals("/token") && parameter(query, "mac") != null) {
                // The token is the speaker's MAC address, so that its favourites stay the speaker's.
                body = parameter(query, "mac");
            } else if (path.equals("/favorites") && token != null) {
                StringBuilder items = new StringBuilder();
                for (String[] station : stations) {
                    items.append(favorites(token).contains(station[0]) ? station(station) : "");
                }
                body = list(items);
            } else if (path.equals("/favorites/add") && token != null && station(id) != null) {
                favorites(token).add(id);
                body = "OK";
            } else if (path.equals("/favorites/remove") && token != null && favorites(token).remove(id)) {
                body = "OK";
            }
        }
        reply(exchange, body == null ? 404 : 200, "text/xml; charset=utf-8", body == null ? "not found" : body);
    }

    private String browse(String id) {
        boolean known = id.length() == 0;
        StringBuilder items = new StringBuilder();
        for (String[] folder : folders) {
            known |= folder[0].equals(id);
            if (folder[1].equals(id)) {
                items.append("<Item><ItemType>Dir</ItemType><Title>").append(escape(folder[2])).append("</Title><UrlDir>")
                        .append(escape("http://" + getHost() + "/setupapp/browse?id=" + folder[0])).append("</UrlDir></Item>");
            }
        }
        for (String[] station : stations) {
            items.append(station[1].equals(id) ? station(station) : "");
        }
        return known ? list(items) : null;
    }

    private String[] station(String id) {
        for (String[] station : stations) {
            if (station[0].equals(id)) {
                return station;
            }
        }
        return null;
    }

    private static String station(String[] station) {
        return "<Item><ItemType>Station</ItemType><StationId>" + escape(station[0]) + "</StationId><StationName>"
                + escape(station[2]) + "</StationName><StationUrl>" + escape(station[3]) + "</StationUrl></Item>";
    }

    private static String list(StringBuilder items) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListOfItems>" + items + "</ListOfItems>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
