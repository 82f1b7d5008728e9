// Stands in for Amazon's sign-in service (Login with Amazon, as the Alexa sign-in uses it): a small
// HTTP server on 127.0.0.1 with its sign-in page and its token server. A plain stand-in: no account
// form, the page signs the user in at once.
package standin.amazon;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer;

/**
 * GET /ap/oa?client_id=..&response_type=code&redirect_uri=.. is the sign-in page: it gives the
 * client a one-time code and sends the browser to redirect_uri?code=CODE (a page without client_id
 * or redirect_uri says MissingParams). POST /auth/o2/token (grant_type=authorization_code, code,
 * client_id, redirect_uri) trades a code given to that client for an access and a refresh token,
 * once. getHost() is the value of the setting amazon.host.
 */
public final class AmazonStandIn extends StandInServer implements HttpHandler {
    /** Codes not yet traded: code to {client id, redirect address}. */
    private final Map<String, String[]> codes = new LinkedHashMap<String, String[]>();
    /** Tokens given: access token to client id. */
    private final Map<String, String> tokens = new LinkedHashMap<String, String>();

    private AmazonStandIn() {
    }

    public static AmazonStandIn start() throws IOException {
        AmazonStandIn standIn = new AmazonStandIn();
        standIn.open("/", standIn);
        return standIn;
    }

    /** The client that an access token was given to, or null. */
    public synchronized String clientOf(String accessToken) {
        return tokens.get(accessToken);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/ap/oa") && exchange.getRequestMethod().equals("GET")) {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String client = query.get("client_id");
            String redirect = query.get("redirect_uri");
            if (client == null || client.length() == 0 || redirect == null || redirect.length() == 0
                    || !"code".equals(query.get("response_type"))) {
                reply(exchange, 400, "text/html", "<html><body>MissingParams</body></html>");
                return;
            }
            String code = "ANcode" + UUID.randomUUID().toString().replace("-", "");
            synchronized (this) {
                codes.put(code, new String[] { client, redirect });
            }
            exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + "&scope=alexa%3Aall");
            reply(exchange, 302, "text/html", "");
        } else if (path.equals("/auth/o2/token") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = params(body(exchange.getRequestBody()));
            String[] given;
            synchronized (this) {
                given = "authorization_code".equals(form.get("grant_type")) ? codes.get(form.get("code")) : null;
                if (given == null || !given[0].equals(form.get("client_id")) || !given[1].equals(form.get("redirect_uri"))) {
                    given = null;
                } else {
                    codes.remove(form.get("code"));
                }
            }
            if (given == null) {
                reply(exchange, 400, "application/json", "{\"error\":\"invalid_grant\"}");
                return;
            }
            String access = "Atza|" + UUID.randomUUID();
            synchronized (this) {
                tokens.put(access, given[0]);
            }
            reply(exchange, 200, "application/json", "{\"access_token\":\"" + access + "\",\"refresh_token\":\"Atzr|"
                    + UUID.randomUUID() + "\",\"token_type\":\"bearer\",\"expires_in\":3600}");
        } else {
            reply(exchange, 404, "text/plain", "not found");
        }
    }
}
