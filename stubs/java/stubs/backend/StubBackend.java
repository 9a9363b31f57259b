// Stand-in for the app's REST backend (the real one cannot be had here).
// It keeps its data in memory, seeded from stubs/data/backend.json (or the file named by the
// system property "stubs.data"), and answers each request from that data and from what the app
// sends: logins check passwords, tokens are issued and revoked, changes persist per instance.
// Only the JDK HTTP server (bound to 127.0.0.1) and Gson are used.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Map<String, Long> tokens = new HashMap<>(); // access token -> user id
    private final JsonArray cdpEvents = new JsonArray();

    /** An error answer: status code and message. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One answer: status code and JSON body. */
    private record Reply(int status, JsonElement body) {
        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }
    }

    private StubBackend(int port, JsonObject data) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a backend on the given port (0 = any free port) with a fresh copy of the seed data. */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port, loadData());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start stub backend: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/1/";
    }

    /** The CDP events received so far, oldest first. */
    public synchronized JsonArray cdpEvents() {
        return cdpEvents.deepCopy();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubBackend backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    private static JsonObject loadData() throws IOException {
        Path path = Path.of(System.getProperty("stubs.data", "stubs/data/backend.json"));
        if (!Files.isRegularFile(path)) {
            throw new IOException("data file not found: " + path.toAbsolutePath()
                    + " (set -Dstubs.data or run from the project root)");
        }
        return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (ApiError e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "Internal error: " + e);
        }
        byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        if (path.equals("/1") || path.equals("/1/")) {
            allow(ex, method, "GET");
            JsonObject o = new JsonObject();
            o.addProperty("status", "ok");
            return Reply.ok(o);
        }
        if (!path.startsWith("/1/")) {
            throw new ApiError(404, "Not found: " + path);
        }
        String p = path.substring(3);
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        switch (p) {
            case "application/config":
                allow(ex, method, "GET");
                return Reply.ok(application().deepCopy());
            case "translations/default":
                allow(ex, method, "GET");
                requireAppToken(ex);
                return translations(section("default"), require(query, "locale"));
            case "translations/preferred": {
                allow(ex, method, "GET");
                requireAppToken(ex);
                String appId = require(query, "application_id");
                String locale = require(query, "locale");
                JsonElement byApp = section("preferred").get(appId);
                if (byApp == null || !byApp.isJsonObject()) {
                    throw new ApiError(404, "No preferred translations for application " + appId);
                }
                return translations(byApp.getAsJsonObject(), locale);
            }
            case "translations/specific":
                allow(ex, method, "GET");
                requireAppToken(ex);
                return translations(section("specific"), require(query, "locale"));
            case "auth/login":
                allow(ex, method, "POST");
                return login(readBody(ex));
            case "auth/refresh": {
                allow(ex, method, "POST");
                JsonObject user = requireUser(ex);
                tokens.remove(ex.getRequestHeaders().getFirst("X-Access-Token"));
                JsonObject o = new JsonObject();
                o.addProperty("token", newToken(user.get("id").getAsLong()));
                return Reply.ok(o);
            }
            case "auth/logout":
                allow(ex, method, "POST");
                requireUser(ex);
                tokens.remove(ex.getRequestHeaders().getFirst("X-Access-Token"));
                return Reply.ok(new JsonObject());
            case "users/me":
                allow(ex, method, "GET");
                return Reply.ok(publicUser(requireUser(ex)));
            case "users/me/containers": {
                allow(ex, method, "GET");
                JsonObject user = requireUser(ex);
                JsonArray result = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("containers")) {
                    if (inContainer(user, c.getAsJsonObject().get("id").getAsLong())) {
                        result.add(c.deepCopy());
                    }
                }
                return Reply.ok(result);
            }
            case "users/me/current-container":
                allow(ex, method, "PUT");
                return setCurrentContainer(requireUser(ex), readBody(ex));
            case "cdp/events": {
                allow(ex, method, "POST");
                JsonObject body = readBody(ex);
                String expected = application().getAsJsonObject("general_settings").get("grip_cdp_token").getAsString();
                if (!expected.equals(stringField(body, "cdp_token"))) {
                    throw new ApiError(401, "Invalid CDP token");
                }
                if (stringField(body, "event") == null) {
                    throw new ApiError(400, "event is required");
                }
                body.remove("cdp_token");
                cdpEvents.add(body);
                return Reply.ok(new JsonObject());
            }
            default:
                break;
        }
        if (p.matches("users/\\d+(/scan-id)?")) {
            allow(ex, method, "GET");
            requireUser(ex);
            String[] parts = p.split("/");
            JsonObject u = findUser(Long.parseLong(parts[1]));
            if (u == null) {
                throw new ApiError(404, "User not found");
            }
            JsonObject o = new JsonObject();
            if (parts.length == 3) {
                if (!u.has("scan_id")) {
                    throw new ApiError(404, "User has no scan id");
                }
                o.add("scan_id", u.get("scan_id"));
                return Reply.ok(o);
            }
            o.add("id", u.get("id"));
            o.addProperty("type", "user");
            o.addProperty("name", u.get("first_name").getAsString() + " " + u.get("last_name").getAsString());
            o.add("first_name", u.get("first_name"));
            return Reply.ok(o);
        }
        if (p.startsWith("containers/") && p.indexOf('/', "containers/".length()) < 0) {
            allow(ex, method, "GET");
            requireUser(ex);
            JsonObject c = findContainer(p.substring("containers/".length()));
            if (c == null) {
                throw new ApiError(404, "Container not found");
            }
            return Reply.ok(c.deepCopy());
        }
        throw new ApiError(404, "Not found: " + path);
    }

    // ---------------------------------------------------------------- endpoints

    private Reply translations(JsonObject byLocale, String locale) {
        JsonElement t = byLocale.get(locale);
        if (t == null || !t.isJsonObject()) {
            throw new ApiError(404, "No translations for locale " + locale);
        }
        JsonObject o = new JsonObject();
        o.add("data", t.deepCopy());
        return Reply.ok(o);
    }

    private Reply login(JsonObject body) {
        String email = stringField(body, "email");
        String password = stringField(body, "password");
        if (email == null || password == null) {
            throw new ApiError(400, "email and password are required");
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("email").getAsString().equalsIgnoreCase(email.trim())
                    && u.get("password").getAsString().equals(password)) {
                long id = u.get("id").getAsLong();
                JsonObject o = new JsonObject();
                o.addProperty("token", newToken(id));
                o.addProperty("user_id", id);
                return Reply.ok(o);
            }
        }
        throw new ApiError(401, "Invalid e-mail or password");
    }

    private Reply setCurrentContainer(JsonObject user, JsonObject body) {
        JsonElement idEl = body.get("container_id");
        if (idEl == null || idEl.isJsonNull() || !idEl.isJsonPrimitive()) {
            throw new ApiError(400, "container_id is required");
        }
        long id;
        try {
            id = idEl.getAsLong();
        } catch (NumberFormatException e) {
            throw new ApiError(400, "container_id must be a number");
        }
        if (!inContainer(user, id)) {
            throw new ApiError(403, "User is not in container " + id);
        }
        user.addProperty("current_container_id", id);
        return Reply.ok(publicUser(user));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject application() {
        return data.getAsJsonObject("application");
    }

    private JsonObject section(String name) {
        JsonObject t = data.getAsJsonObject("translations");
        JsonObject s = t == null ? null : t.getAsJsonObject(name);
        return s == null ? new JsonObject() : s;
    }

    private void requireAppToken(HttpExchange ex) {
        String expected = application().getAsJsonObject("general_settings").get("token").getAsString();
        if (!expected.equals(ex.getRequestHeaders().getFirst("X-App-Token"))) {
            throw new ApiError(401, "Invalid application token");
        }
    }

    private JsonObject requireUser(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("X-Access-Token");
        Long id = token == null ? null : tokens.get(token);
        JsonObject user = id == null ? null : findUser(id);
        if (user == null) {
            throw new ApiError(401, "Invalid or missing access token");
        }
        return user;
    }

    private JsonObject findUser(long id) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findContainer(String id) {
        for (JsonElement e : data.getAsJsonArray("containers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean inContainer(JsonObject user, long containerId) {
        JsonElement ids = user.get("container_ids");
        if (ids == null || !ids.isJsonArray()) {
            return false;
        }
        for (JsonElement e : ids.getAsJsonArray()) {
            if (e.getAsLong() == containerId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private String newToken(long userId) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, userId);
        return token;
    }

    private static void allow(HttpExchange ex, String method, String allowed) {
        if (!allowed.equals(method)) {
            ex.getResponseHeaders().set("Allow", allowed);
            throw new ApiError(405, "Method " + method + " not allowed; use " + allowed);
        }
    }

    private static String require(Map<String, String> query, String name) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError(400, "Missing query parameter: " + name);
        }
        return v;
    }

    private static String stringField(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        String s = e.getAsString();
        return s.isEmpty() ? null : s;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new ApiError(400, "Body must be a JSON object");
            }
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(400, "Malformed JSON body");
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            result.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.add("message", new JsonPrimitive(message));
        return new Reply(status, o);
    }
}
