// Stands in for the network transport of the Cling UPnP stack (org.teleal.cling): SSDP search and
// SOAP control. Everything the control point sends goes through this one class, to the speakers
// (or speaker stand-ins) listed in the system property "speaker.hosts".
package org.teleal.cling.transport;

import org.teleal.cling.support.c.a.e.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The only network access of the UPnP replacement: where to search (the hosts of the setting
 * speaker.hosts), fetching a device description, and sending a SOAP action to a device's control
 * URL and reading its output arguments back.
 */
public final class SpeakerTransport {
    /** The system property listing the speakers' addresses, "127.0.0.1:PORT,127.0.0.1:PORT2". */
    public static final String HOSTS_PROPERTY = "speaker.hosts";

    private static final Pattern ARGUMENT = Pattern.compile("<([A-Za-z_][\\w.-]*)>(.*?)</\\1>", Pattern.DOTALL);
    private static final Pattern FAULT = Pattern.compile("<errorDescription>(.*?)</errorDescription>", Pattern.DOTALL);

    private SpeakerTransport() {
    }

    /** The addresses to search, from the setting; empty when it is not set. */
    public static List<String> hosts() {
        List<String> hosts = new ArrayList<String>();
        for (String host : System.getProperty(HOSTS_PROPERTY, "").split(",")) {
            if (host.trim().length() > 0) {
                hosts.add(host.trim());
            }
        }
        return hosts;
    }

    /** GET of http://host/path; the body, or an IOException when the host doesn't answer 200. */
    public static String get(String host, String path) throws IOException {
        HttpURLConnection connection = open(host, path);
        try {
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Sends the action with its input arguments (in order) to http://host/controlPath as a SOAP
     * request and returns the output arguments of the response. A UPnP fault is thrown as an
     * IOException with the fault's description.
     */
    public static Map<String, String> invoke(String host, String controlPath, String serviceType,
            String action, Map<String, String> input) throws IOException {
        StringBuilder body = new StringBuilder();
        body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(action).append(" xmlns:u=\"").append(serviceType).append("\">");
        for (Map.Entry<String, String> argument : input.entrySet()) {
            body.append('<').append(argument.getKey()).append('>')
                    .append(escape(argument.getValue() == null ? "" : argument.getValue()))
                    .append("</").append(argument.getKey()).append('>');
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");

        HttpURLConnection connection = open(host, controlPath);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + action + "\"");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            if (connection.getResponseCode() == 500) {
                String fault = readStream(connection.getErrorStream());
                Matcher m = FAULT.matcher(fault);
                throw new IOException(action + " failed: " + (m.find() ? unescape(m.group(1)) : fault));
            }
            return parseResponse(read(connection), action);
        } finally {
            connection.disconnect();
        }
    }

    /** The output arguments of a SOAP response to action, in order. */
    static Map<String, String> parseResponse(String xml, String action) throws IOException {
        Matcher body = Pattern.compile("<(?:\\w+:)?" + action + "Response[^>]*>(.*)</(?:\\w+:)?" + action
                + "Response>", Pattern.DOTALL).matcher(xml);
        if (!body.find()) {
            throw new IOException("no " + action + "Response in reply");
        }
        Map<String, String> output = new LinkedHashMap<String, String>();
        Matcher m = ARGUMENT.matcher(body.group(1));
        while (m.find()) {
            output.put(m.group(1), unescape(m.group(2)));
        }
        return output;
    }

    /** XML text escaping, as an argument value travels in the SOAP body. */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    /** Undoes {@link #escape}, numeric character references included. */
    public static String unescape(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char ch = text.charAt(i);
            int semi = ch == '&' ? text.indexOf(';', i) : -1;
            if (semi < 0) {
                sb.append(ch);
                i++;
                continue;
            }
            String entity = text.substring(i + 1, semi);
            if (entity.equals("amp")) sb.append('&');
            else if (entity.equals("lt")) sb.append('<');
            else if (entity.equals("gt")) sb.append('>');
            else if (entity.equals("quot")) sb.append('"');
            else if (entity.equals("apos")) sb.append('\'');
            else if (entity.startsWith("#x")) sb.append((char) Integer.parseInt(entity.substring(2), 16));
            else if (entity.startsWith("#")) sb.append((char) Integer.parseInt(entity.substring(1)));
            else sb.append(text, i, semi + 1);
            i = semi + 1;
        }
        return sb.toString();
    }

    private static HttpURLConnection open(String host, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + path).openConnection();
        c config = c.a;
        int timeout = config != null ? config.timeoutMillis : 3000;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        if (config != null && config.userAgent != null) {
            connection.setRequestProperty("User-Agent", config.userAgent);
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " from " + connection.getURL());
        }
        return readStream(connection.getInputStream());
    }

    private static String readStream(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
