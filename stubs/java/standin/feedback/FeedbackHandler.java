// Part of the feedback server stand-in (stands in for the app maker's feedback and support
// server): answers its requests.
package standin.feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

import standin.StandInServer;

/**
 * A report is kept and answered with the ticket it opens ("Ticket #N: subject"); a log is kept by
 * its file name (form field "name", or the file part's name); the ticket fields are those that
 * the caller added (addTicketField); a ticket request (JSON with "ticket":{"subject"...}) is kept
 * and answered with its id and subject. Anything else is 404.
 */
final class FeedbackHandler implements HttpHandler {
    private final FeedbackStandIn server;

    FeedbackHandler(FeedbackStandIn server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = exchange.getRequestMethod().equals("POST");
        String body = post ? StandInServer.body(exchange.getRequestBody()) : "";
        if (post && path.equals("/feedback")) {
            Map<String, String> report = StandInServer.params(body);
            server.reports.add(report);
            reply(exchange, 200, "Ticket #" + server.reports.size() + ": " + report.get("subject"));
        } else if (post && path.equals("/upload")) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String name;
            if (type != null && type.startsWith("multipart/")) {
                int at = body.indexOf("filename=\"");
                name = at < 0 ? "" : body.substring(at + 10, body.indexOf('"', at + 10));
            } else {
                name = StandInServer.params(body).get("name");
            }
            if (name == null || name.length() == 0) {
                reply(exchange, 400, "no file");
                return;
            }
            server.logNames.add(name);
            reply(exchange, 200, "OK");
        } else if (!post && path.equals("/api/v2/ticket_fields.json")) {
            synchronized (server.ticketFields) {
                reply(exchange, 200, "{\"ticket_fields\":" + StandInServer.array(server.ticketFields) + "}");
            }
        } else if (post && path.equals("/api/v2/requests.json")) {
            int at = body.indexOf("\"subject\":\"");
            if (at < 0) {
                reply(exchange, 422, "{\"error\":\"no subject\"}");
                return;
            }
            String subject = body.substring(at + 11, body.indexOf('"', at + 11));
            server.tickets.add(body);
            reply(exchange, 200, "{\"request\":{\"id\":" + server.tickets.size() + ",\"subject\":\"" + subject + "\"}}");
        } else {
            reply(exchange, 404, "not found");
        }
    }

    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        StandInServer.reply(exchange, code, "text/plain; charset=utf-8", text);
    }
}
