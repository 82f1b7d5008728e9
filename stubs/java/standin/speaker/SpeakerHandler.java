// Part of the speaker stand-in (stands in for a Wi-Fi speaker on the network): routes the HTTP
// requests that reach it.
package standin.speaker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Routes a request: GET /httpapi.asp?command=... to the httpapi, GET /description.xml and POST
 * /upnp/control/SERVICE to the UPnP side, GET /fwupdate/... to the update files, GET
 * /alexa/authresponse (the Alexa sign-in's return) to its state; anything else is 404.
 */
final class SpeakerHandler implements HttpHandler {
    private final SpeakerStandIn speaker;

    SpeakerHandler(SpeakerStandIn speaker) {
        this.speaker = speaker;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // Every route is served on the one loopback port the speaker was started on. A real
            // speaker answers on its own network address, so only clients on this machine can
            // reach this one.
            if (path.equals("/httpapi.asp") && query != null && query.startsWith("command=")) {
                reply(exchange, 200, "text/plain", speaker.command(query.substring("command=".length())));
            } else if (path.equals("/description.xml")) {
                reply(exchange, 200, "text/xml", speaker.upnp().description());
            } else if (path.startsWith("/upnp/control/") && exchange.getRequestMethod().equals("POST")) {
                String[] reply = speaker.upnp().control(path.substring("/upnp/control/".length()),
                        exchange.getRequestHeaders().getFirst("SOAPACTION"), body(exchange.getRequestBody()));
                reply(exchange, Integer.parseInt(reply[0]), "text/xml; charset=\"utf-8\"", reply[1]);
            } else if (path.equals("/alexa/authresponse")) {
                // Where the Alexa sign-in page returns (the profile's redirectUri): the code it brings.
                String code = query == null || !query.matches("(.*&)?code=[^&]+.*") ? "" : query.replaceAll("(.*&)?code=([^&]+).*", "$2");
                reply(exchange, 200, "application/json", code.length() == 0 ? "{\"state\":\"fail\"}"
                        : "{\"state\":\"ok\",\"code\":\"" + code + "\"}");
            } else if (path.startsWith("/fwupdate/") && speaker.updateFile(path) != null) {
                reply(exchange, 200, "text/xml", speaker.updateFile(path));
            } else {
                reply(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", "error: " + e);
        }
    }

    private static String body(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
