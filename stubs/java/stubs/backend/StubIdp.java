// Stand-in for the outside sign-in provider (the SSO identity provider, "IdP") that the app's SSO
// login opens in its web view; the real one cannot be had here. StubBackend serves it under /idp/
// (see StubBackend.useStandInSso, which points the app's SSO settings at it):
//   GET  /idp/login     the sign-in page: user name, password, "Sign in" and "Cancel".
//   POST /idp/login     a known IdP user (the seed's "sso_users") is sent on (302) to the app's
//                       callback URL (sso_settings.sso_callback_url) with ?token=<the user's IdP
//                       token>, the token that auth/sso/token and auth/sso/saml accept; "Cancel"
//                       is sent on with ?error=access_denied; a wrong user name or password shows
//                       the page again with a message.
//   GET  /idp/callback  a plain page at the default callback URL (the app's web view client takes
//                       the callback before it loads).
// Only the JDK HTTP server is used.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class StubIdp {

    private final StubBackend backend;

    StubIdp(StubBackend backend) {
        this.backend = backend;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        if (path.equals("/idp/login") && method.equals("GET")) {
            page(ex, 200, null);
        } else if (path.equals("/idp/login") && method.equals("POST")) {
            Map<String, String> form = parseForm(readAll(ex));
            String callback = backend.ssoCallbackUrl();
            if (form.containsKey("cancel")) {
                redirect(ex, withQuery(callback, "error", "access_denied"));
                return;
            }
            String token = backend.idpToken(form.get("username"), form.get("password"));
            if (token == null) {
                page(ex, 200, "Unknown user name or password.");
            } else {
                redirect(ex, withQuery(callback, "token", token));
            }
        } else if (path.equals("/idp/callback") && method.equals("GET")) {
            send(ex, 200, "<!DOCTYPE html><html><body><p>Signed in.</p></body></html>");
        } else {
            send(ex, 404, "<!DOCTYPE html><html><body><p>Not found</p></body></html>");
        }
    }

    private void page(HttpExchange ex, int status, String message) throws IOException {
        String client = ex.getRequestHeaders().getFirst("X-Idp-Client");
        StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>")
                .append("<h1>Sign in</h1>");
        if (client != null) {
            html.append("<p>for ").append(escape(client)).append("</p>");
        }
        if (message != null) {
            html.append("<p class=\"error\">").append(escape(message)).append("</p>");
        }
        html.append("<form method=\"post\" action=\"/idp/login\">")
                .append("<label>User name <input name=\"username\" autocomplete=\"username\"></label>")
                .append("<label>Password <input name=\"password\" type=\"password\" autocomplete=\"current-password\"></label>")
                .append("<button type=\"submit\" name=\"signin\" value=\"1\">Sign in</button>")
                .append("<button type=\"submit\" name=\"cancel\" value=\"1\">Cancel</button>")
                .append("</form></body></html>");
        send(ex, status, html.toString());
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private static void send(HttpExchange ex, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String withQuery(String url, String name, String value) {
        return url + (url.contains("?") ? "&" : "?") + name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String readAll(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> result = new HashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            result.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
