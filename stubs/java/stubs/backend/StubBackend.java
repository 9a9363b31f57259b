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
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Map<String, Long> tokens = new HashMap<>(); // access token -> user id
    private final Map<String, Long> feeds = new HashMap<>(); // calendar feed key -> user id
    private final JsonArray cdpEvents = new JsonArray();
    private final JsonArray outbox = new JsonArray(); // mails "sent" to users
    private final JsonArray adClicks = new JsonArray(); // banner clicks posted by the app
    private final Map<String, java.util.List<Long>> attempts = new HashMap<>(); // "kind:e-mail" -> times (ms)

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
        server.createContext("/idp/", new StubIdp(this)::handle); // the stand-in SSO sign-in provider
        server.start();
    }

    /** Starts a backend on the given port (0 = any free port) with a fresh copy of the seed data. */
    public static StubBackend start(int port) {
        try {
            StubBackend backend = new StubBackend(port, loadData());
            String sso = System.getProperty("stubs.sso");
            if ("pass".equals(sso)) {
                backend.useStandInSsoPass();
            } else if (sso != null) {
                backend.useStandInSso(sso);
            }
            return backend;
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

    /** The mails sent so far (password reset links, badge reminders), oldest first. */
    public synchronized JsonArray sentMails() {
        return outbox.deepCopy();
    }

    /** The stand-in SSO sign-in provider's page (StubIdp), served by this backend. */
    public String idpLoginUrl() {
        return "http://127.0.0.1:" + port() + "/idp/login";
    }

    /** The app's SSO callback URL that {@link #useStandInSso(String)} sets. */
    public String idpCallbackUrl() {
        return "http://127.0.0.1:" + port() + "/idp/callback";
    }

    /** Turns SSO on with the stand-in sign-in provider and the default callback URL. */
    public void useStandInSso(String protocol) {
        useStandInSso(protocol, idpCallbackUrl());
    }

    /**
     * Turns SSO on ("saml" or "proprietary") with the stand-in sign-in provider: its page is the
     * IdP issuer (proprietary) and the SAML login page (auth/sso/saml-info); after sign-in it sends
     * the browser to callbackUrl with ?token= (or ?error=access_denied on cancel).
     */
    public synchronized void useStandInSso(String protocol, String callbackUrl) {
        JsonObject sso = application().getAsJsonObject("sso_settings");
        sso.addProperty("sso", "1");
        sso.addProperty("sso_protocol", protocol);
        sso.addProperty("sso_idp_name", "Stand-in IdP");
        sso.addProperty("sso_idp_url", idpLoginUrl());
        sso.addProperty("sso_idp_issuer", idpLoginUrl());
        sso.addProperty("sso_callback_url", callbackUrl);
    }

    /**
     * Turns SSO on with the proprietary protocol and no IdP page: the app asks for the IdP's user
     * name and password itself (its SSO_PASS login).
     */
    public synchronized void useStandInSsoPass() {
        useStandInSso("proprietary");
        application().getAsJsonObject("sso_settings").addProperty("sso_idp_issuer", "");
    }

    /** The app's callback URL in the SSO settings (for StubIdp); "" when unset. */
    synchronized String ssoCallbackUrl() {
        String url = stringField(application().getAsJsonObject("sso_settings"), "sso_callback_url");
        return url == null ? "" : url;
    }

    /** The IdP token of the seed's "sso_users" entry with this user name and password, or null. */
    synchronized String idpToken(String username, String password) {
        JsonArray ssoUsers = data.getAsJsonArray("sso_users");
        for (JsonElement e : ssoUsers == null ? new JsonArray() : ssoUsers) {
            JsonObject s = e.getAsJsonObject();
            if (username != null && username.equals(stringField(s, "username"))
                    && Objects.equals(password, stringField(s, "password"))) {
                return stringField(s, "token");
            }
        }
        return null;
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
        return (JsonObject) resolveDays(JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)),
                java.time.LocalDate.now(java.time.ZoneOffset.UTC).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
    }

    private static final java.util.regex.Pattern SEED_DAY = java.util.regex.Pattern.compile("day([+-]\\d+) (\\d\\d):(\\d\\d)");

    /**
     * The seed's times given relative to the day it is loaded ("day-1 09:00": yesterday at 09:00
     * UTC), so that an event runs around today: replaced by their epoch seconds.
     */
    private static JsonElement resolveDays(JsonElement e, long today) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            java.util.regex.Matcher day = SEED_DAY.matcher(e.getAsString());
            return day.matches() ? new com.google.gson.JsonPrimitive(today + 86400L * Long.parseLong(day.group(1))
                    + 3600L * Long.parseLong(day.group(2)) + 60L * Long.parseLong(day.group(3))) : e;
        }
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(entry -> entry.setValue(resolveDays(entry.getValue(), today)));
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDays(array.get(i), today));
            }
        }
        return e;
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
        // a string body is an iCalendar feed, sent as it is
        boolean text = reply.body().isJsonPrimitive();
        byte[] bytes = (text ? reply.body().getAsString() : GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text ? "text/calendar; charset=utf-8" : "application/json; charset=utf-8");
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
        rawQuery.set(ex.getRequestURI().getRawQuery());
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
            case "auth/email-check":
                allow(ex, method, "POST");
                return checkEmail(readBody(ex));
            case "auth/password-check": {
                allow(ex, method, "POST");
                checkPasswordRules(stringField(readBody(ex), "password"));
                return Reply.ok(new JsonObject());
            }
            case "auth/badge-verification":
                allow(ex, method, "POST");
                return verifyBadge(readBody(ex));
            case "auth/account":
                allow(ex, method, "POST");
                return createAccount(readBody(ex));
            case "auth/anonymous":
                allow(ex, method, "POST");
                return loginAnonymously();
            case "auth/guest":
                allow(ex, method, "POST");
                return registerGuest(readBody(ex));
            case "auth/sso/saml-info":
                allow(ex, method, "GET");
                return samlInfo();
            case "auth/sso/token":
                allow(ex, method, "POST");
                return ssoLogin(readBody(ex), "token");
            case "auth/sso/credentials":
                allow(ex, method, "POST");
                return ssoLogin(readBody(ex), "credentials");
            case "auth/sso/saml":
                allow(ex, method, "POST");
                return ssoLogin(readBody(ex), "saml");
            case "auth/password-reset":
                allow(ex, method, "POST");
                return sendMail(readBody(ex), "password_reset");
            case "auth/badge-reminder":
                allow(ex, method, "POST");
                return sendMail(readBody(ex), "badge_reminder");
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
            case "users/me/otp-token":
                allow(ex, method, "GET");
                return otpToken(requireUser(ex));
            case "users/me/current-container":
                allow(ex, method, "PUT");
                return setCurrentContainer(requireUser(ex), readBody(ex));
            case "cpf/metadata":
                allow(ex, method, "GET");
                return cpfMetadata(requireUser(ex));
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
        if (p.matches("users/\\d+/calendar")) {
            allow(ex, method, "GET");
            return calendarUrl(requireUser(ex), Long.parseLong(p.split("/")[1]));
        }
        if (p.matches("calendar/\\w+\\.ics")) {
            allow(ex, method, "GET");
            return calendarFeed(p.substring("calendar/".length(), p.length() - ".ics".length()));
        }
        if (p.matches("users/\\d+") && method.equals("PATCH")) {
            return patchProfile(requireUser(ex), Long.parseLong(p.substring(6)), readBody(ex));
        }
        if (p.matches("users/\\d+/picture")) {
            allow(ex, method, "POST");
            return uploadPicture(requireUser(ex), Long.parseLong(p.split("/")[1]), ex);
        }
        if (p.matches("cpf/metadata/\\d+/values")) {
            allow(ex, method, "GET");
            requireUser(ex);
            JsonElement values = data.getAsJsonObject("cpf_values").get(p.split("/")[2]);
            return Reply.ok(values == null ? new JsonArray() : values.deepCopy());
        }
        if (p.matches("users/\\d+/(cpf/\\d+|contact-sharing|onboarding-completion)")) {
            return onboarding(ex, method, requireUser(ex), p.split("/"));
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
            if (u == requireUser(ex) && u.has("onboarding_completed")) {
                o.add("onboarding_completed", u.get("onboarding_completed")); // the user's own profile only
            }
            for (String f : new String[] {"phone_number", "contact_details", "contact_sharing"}) {
                if (u == requireUser(ex) && u.has(f)) {
                    o.add(f, u.get(f));
                }
            }
            o.add("user_status", u.get("user_status"));
            return Reply.ok(o);
        }
        if (p.matches("containers/\\d+/(home-feed|ads(/\\d+/clicks)?)")) {
            return containerFeedOrAds(ex, method, p.split("/"));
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
        if (p.matches("containers/\\d+/(recommendations|extensions|session-scans)")) {
            allow(ex, method, "GET");
            return containerList(requireUser(ex), p.split("/"), query);
        }
        if (p.matches("things/\\d+|containers/\\d+/(swipes|things/\\d+/(contact-info|intro-message|flag))|users/\\d+/(connections|swipes/(interested|skipped))/\\d+")) {
            return people(ex, method, requireUser(ex), p.split("/"), query);
        }
        if (p.matches("containers/\\d+/things/\\d+/meetings")) {
            allow(ex, method, "GET");
            return meetingsWith(requireUser(ex), p.split("/"));
        }
        if (p.matches("containers/\\d+/event-program/filters(/[^/]+/values)?")) {
            allow(ex, method, "GET");
            return eventProgramFilters(requireUser(ex), p.split("/"), query);
        }
        if (p.matches("containers/\\d+/(sessions|schedule)")) {
            allow(ex, method, "GET");
            return containerSessions(requireUser(ex), p.split("/"), query);
        }
        if (p.matches("containers/\\d+/meetings(/slots|/pending-count|/\\d+/(accept|decline|cancel|add|recommended|rating|reschedule))?")) {
            return meetings(ex, method, requireUser(ex), p.split("/"), query);
        }
        if (p.matches("sessions/\\d+(/sponsors|/feedback)?")) {
            return session(ex, method, requireUser(ex), p.split("/"));
        }
        if (p.matches("users/\\d+/schedule(/\\d+)?")) {
            return changeSchedule(ex, method, requireUser(ex), p.split("/"));
        }
        if (p.matches("containers/\\d+/profile-lists/\\w+")) {
            allow(ex, method, "GET");
            return profileList(requireUser(ex), p.split("/"), query);
        }
        if (p.matches("containers/\\d+/search")) {
            allow(ex, method, "GET");
            return globalSearch(requireUser(ex), Long.parseLong(p.split("/")[1]), query);
        }
        if (p.matches("containers/\\d+/lists/filters(/[^/]+/values)?")) {
            allow(ex, method, "GET");
            return nativeListFilters(requireUser(ex), p.split("/"), query);
        }
        if (p.matches("containers/\\d+/lists/things")) {
            allow(ex, method, "GET");
            return listThings(requireUser(ex), Long.parseLong(p.split("/")[1]), query);
        }
        if (p.matches("containers/\\d+/chats(/\\d+/messages)?")) {
            return chats(ex, method, requireUser(ex), p.split("/"), query);
        }
        if (p.matches("notifications/\\d+/action")) {
            allow(ex, method, "POST");
            return notificationAction(requireUser(ex), Long.parseLong(p.split("/")[1]), ex);
        }
        if (p.matches("containers/\\d+/(scans(/[^/]+)?|sessions/\\d+/scans)")) {
            return scans(ex, method, requireUser(ex), p.split("/"));
        }
        if (p.matches("users/\\d+/notifications")) {
            allow(ex, method, "GET");
            return notifications(requireUser(ex), Long.parseLong(p.split("/")[1]));
        }
        if (p.matches("containers/\\d+/chats/\\d+/meeting")) {
            allow(ex, method, "GET");
            return chatMeeting(requireUser(ex), p.split("/"));
        }
        if (p.matches("containers/\\d+/meetings/(feedback-reasons|\\d+(/feedback)?)")) {
            return meetingFeedback(ex, method, requireUser(ex), p.split("/"), query);
        }
        if (p.matches("teams(/token|/\\d+/(contact|notes|scores|events(/\\d+)?))?")) {
            return teams(ex, method, requireUser(ex), p.split("/"), query);
        }
        if (p.matches("lists/\\w+")) {
            allow(ex, method, "GET");
            return featuredThings(requireUser(ex), p.substring(6), query);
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

    /** 404 for an unknown e-mail, 401 for a wrong password (or an account without one), 429 after too many failures. */
    private Reply login(JsonObject body) {
        String email = stringField(body, "email");
        String password = stringField(body, "password");
        if (email == null || password == null) {
            throw new ApiError(400, "email and password are required");
        }
        JsonObject u = findUserByEmail(email);
        if (u == null) {
            throw new ApiError(404, "User not found");
        }
        String key = "login:" + email.trim().toLowerCase(Locale.ROOT);
        if (recentAttempts(key) >= limit("failed_logins")) {
            throw new ApiError(429, "Too many failed logins; try again later");
        }
        if (!password.equals(stringField(u, "password"))) {
            attempts.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(System.currentTimeMillis());
            throw new ApiError(401, "Invalid e-mail or password");
        }
        attempts.remove(key);
        return tokenReply(u);
    }

    /** {"name", "activated"}: whether the account of the e-mail has a password yet. */
    private Reply checkEmail(JsonObject body) {
        String email = stringField(body, "email");
        if (email == null) {
            throw new ApiError(400, "email is required");
        }
        JsonObject u = findUserByEmail(email);
        if (u == null) {
            throw new ApiError(404, "User not found");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim());
        o.addProperty("activated", stringField(u, "password") != null);
        return Reply.ok(o);
    }

    /** The badge must belong to the e-mail's account (404) and the account must have no password yet (409). */
    private Reply verifyBadge(JsonObject body) {
        String badgeId = stringField(body, "badge_id");
        String email = stringField(body, "email");
        if (badgeId == null || email == null) {
            throw new ApiError(400, "badge_id and email are required");
        }
        JsonObject u = findUserByEmail(email);
        if (u == null || !badgeId.trim().equalsIgnoreCase(stringField(u, "badge_id"))) {
            throw new ApiError(404, "Badge not found");
        }
        if (stringField(u, "password") != null) {
            throw new ApiError(409, "Badge already claimed");
        }
        return Reply.ok(new JsonObject());
    }

    /** Sets the first password of the account that the e-mail and badge belong to. */
    private Reply createAccount(JsonObject body) {
        String email = stringField(body, "email");
        String password = stringField(body, "password");
        String badgeId = stringField(body, "badge_id");
        if (email == null || badgeId == null) {
            throw new ApiError(400, "email and badge_id are required");
        }
        checkPasswordRules(password);
        JsonObject u = findUserByEmail(email);
        if (u == null || !badgeId.trim().equalsIgnoreCase(stringField(u, "badge_id"))) {
            throw new ApiError(401, "E-mail and badge do not match");
        }
        if (stringField(u, "password") != null) {
            throw new ApiError(409, "Badge already claimed");
        }
        u.addProperty("password", password);
        JsonObject o = new JsonObject();
        o.add("user_id", u.get("id"));
        return Reply.ok(o);
    }

    /** A new anonymous user in the default container, when the application has an anonymous type. */
    private Reply loginAnonymously() {
        JsonObject login = application().getAsJsonObject("login_settings");
        if (typeId(login, "anonymous_type_id") < 0) {
            throw new ApiError(403, "Anonymous login is not enabled");
        }
        JsonObject u = newUser(null, "Anonymous", "anonymous");
        String defaultContainer = stringField(login, "default_container_id");
        if (defaultContainer != null && findContainer(defaultContainer) != null) {
            u.getAsJsonArray("container_ids").add(Long.parseLong(defaultContainer));
        }
        return tokenReply(u);
    }

    /**
     * Registers a guest in a container (or signs a known guest in again). 403 without guest login,
     * 422 for an invalid e-mail, 409 for the e-mail of a user who is not a guest.
     */
    private Reply registerGuest(JsonObject body) {
        JsonObject login = application().getAsJsonObject("login_settings");
        if (typeId(login, "guest_type_id") < 0) {
            throw new ApiError(403, "Guest login is not enabled");
        }
        String email = stringField(body, "email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(422, "Guest registration failed: invalid email");
        }
        long containerId = longField(body, "container_id");
        long registrationId = longField(body, "registration_id");
        long agreementId = longField(body, "agreement_id");
        boolean guestRegistration = false;
        for (JsonElement r : application().getAsJsonArray("registration")) {
            JsonObject reg = r.getAsJsonObject();
            if (reg.get("id").getAsLong() == registrationId && reg.has("is_guest_registration")
                    && reg.get("is_guest_registration").getAsBoolean()) {
                guestRegistration = true;
            }
        }
        if (!guestRegistration) {
            throw new ApiError(400, "Unknown guest registration " + registrationId);
        }
        boolean agreementKnown = false;
        for (JsonElement a : application().getAsJsonArray("user_agreements")) {
            agreementKnown |= a.getAsJsonObject().get("id").getAsLong() == agreementId;
        }
        if (!agreementKnown) {
            throw new ApiError(400, "Unknown user agreement " + agreementId);
        }
        if (findContainer(String.valueOf(containerId)) == null) {
            throw new ApiError(404, "Container not found");
        }
        JsonObject u = findUserByEmail(email);
        if (u != null && !"guest".equals(stringField(u, "type"))) {
            throw new ApiError(409, "Email registered as a non-guest");
        }
        if (u == null) {
            String name = stringField(body, "name");
            u = newUser(email.trim(), name == null ? "Guest" : name, "guest");
        }
        u.addProperty("agreement_id", agreementId);
        if (!inContainer(u, containerId)) {
            u.getAsJsonArray("container_ids").add(containerId);
        }
        return tokenReply(u);
    }

    /** The SAML IdP's login page, when SSO is on with the SAML protocol and an IdP address. */
    private Reply samlInfo() {
        JsonObject sso = application().getAsJsonObject("sso_settings");
        String url = stringField(sso, "sso_idp_url");
        if (!"1".equals(stringField(sso, "sso")) || !"saml".equals(stringField(sso, "sso_protocol")) || url == null) {
            throw new ApiError(404, "SAML login is not set up");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        // The headers the app opens the login page with: the IdP's client name.
        JsonObject headers = new JsonObject();
        String idpName = stringField(sso, "sso_idp_name");
        if (idpName != null) {
            headers.addProperty("X-Idp-Client", idpName);
        }
        o.add("headers", headers);
        return Reply.ok(o);
    }

    /**
     * Signs in a user of the IdP (seed "sso_users"): by the IdP's token or user name and password
     * for the proprietary protocol, by the SAML token for SAML. 403 when SSO is off or on another
     * protocol, 401 when the IdP does not know the token or credentials.
     */
    private Reply ssoLogin(JsonObject body, String kind) {
        JsonObject sso = application().getAsJsonObject("sso_settings");
        String protocol = stringField(sso, "sso_protocol");
        boolean saml = "saml".equals(protocol);
        boolean proprietary = protocol != null && protocol.contains("proprietary");
        if (!"1".equals(stringField(sso, "sso")) || (kind.equals("saml") ? !saml : !proprietary)) {
            throw new ApiError(403, "SSO login is not enabled for " + kind);
        }
        String idpName = stringField(body, "idp_name");
        if (idpName != null && !idpName.equals(stringField(sso, "sso_idp_name"))) {
            throw new ApiError(400, "Unknown IdP " + idpName);
        }
        JsonArray ssoUsers = data.getAsJsonArray("sso_users");
        for (JsonElement e : ssoUsers == null ? new JsonArray() : ssoUsers) {
            JsonObject s = e.getAsJsonObject();
            boolean match = kind.equals("credentials")
                    ? Objects.equals(stringField(body, "username"), stringField(s, "username"))
                        && Objects.equals(stringField(body, "password"), stringField(s, "password"))
                    : Objects.equals(stringField(body, "token"), stringField(s, "token"));
            if (match && stringField(body, kind.equals("credentials") ? "username" : "token") != null) {
                JsonObject u = findUser(s.get("user_id").getAsLong());
                if (u != null) {
                    return tokenReply(u);
                }
            }
        }
        throw new ApiError(401, "Not a valid IdP login");
    }

    /** Records a mail to a known address: a password reset link, or the user's badge id. */
    private Reply sendMail(JsonObject body, String type) {
        String email = stringField(body, "email");
        if (email == null) {
            throw new ApiError(400, "email is required");
        }
        JsonObject u = findUserByEmail(email);
        boolean badge = type.equals("badge_reminder");
        if (u == null || (badge && stringField(u, "badge_id") == null)) {
            throw new ApiError(404, badge ? "No badge for this e-mail" : "User not found");
        }
        String key = type + ":" + email.trim().toLowerCase(Locale.ROOT);
        if (recentAttempts(key) >= limit("mails_per_address")) {
            throw new ApiError(429, "Too many mails to this address; try again later");
        }
        attempts.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(System.currentTimeMillis());
        JsonObject mail = new JsonObject();
        mail.add("to", u.get("email"));
        mail.addProperty("type", type);
        if (badge) {
            mail.add("badge_id", u.get("badge_id"));
        }
        outbox.add(mail);
        return Reply.ok(new JsonObject());
    }

    /** 400 without a password, 422 when it is shorter than the seed's password_policy.min_length. */
    private void checkPasswordRules(String password) {
        if (password == null) {
            throw new ApiError(400, "password is required");
        }
        JsonObject policy = data.getAsJsonObject("password_policy");
        int min = policy == null || !policy.has("min_length") ? 1 : policy.get("min_length").getAsInt();
        if (password.length() < min) {
            throw new ApiError(422, "Password must have at least " + min + " characters");
        }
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
        if (!inContainer(user, id) && inIds(user.get("unpaid_container_ids"), id)) {
            throw new ApiError(402, "The ticket for container " + id + " is not paid");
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

    private JsonObject findUserByEmail(String email) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            String stored = stringField(e.getAsJsonObject(), "email");
            if (stored != null && stored.equalsIgnoreCase(email.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new user (no password, no containers) added to the users. */
    private JsonObject newUser(String email, String firstName, String type) {
        long id = 0;
        for (JsonElement e : data.getAsJsonArray("users")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", id + 1);
        u.addProperty("email", email);
        u.add("password", com.google.gson.JsonNull.INSTANCE);
        u.addProperty("first_name", firstName);
        u.addProperty("last_name", "");
        u.addProperty("type", type);
        u.add("container_ids", new JsonArray());
        u.add("current_container_id", com.google.gson.JsonNull.INSTANCE);
        data.getAsJsonArray("users").add(u);
        return u;
    }

    private Reply tokenReply(JsonObject user) {
        long id = user.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("token", newToken(id));
        o.addProperty("user_id", id);
        return Reply.ok(o);
    }

    /** The login setting's type id, or -1 when it is missing or not a number. */
    private static int typeId(JsonObject loginSettings, String name) {
        try {
            String v = stringField(loginSettings, name);
            return v == null ? -1 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The seed's "limits" value (default 5). */
    private int limit(String name) {
        JsonObject limits = data.getAsJsonObject("limits");
        return limits == null || !limits.has(name) ? 5 : limits.get(name).getAsInt();
    }

    /** How many times the key was counted within the seed's limits.window_seconds (default 600). */
    private int recentAttempts(String key) {
        JsonObject limits = data.getAsJsonObject("limits");
        long window = 1000L * (limits == null || !limits.has("window_seconds") ? 600 : limits.get("window_seconds").getAsLong());
        java.util.List<Long> times = attempts.get(key);
        if (times == null) {
            return 0;
        }
        long now = System.currentTimeMillis();
        times.removeIf(t -> now - t > window);
        return times.size();
    }

    private static long longField(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonPrimitive()) {
            throw new ApiError(400, name + " is required");
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            throw new ApiError(400, name + " must be a number");
        }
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

    /** The banner clicks posted so far (containers/{cid}/ads/{id}/clicks), oldest first. */
    public synchronized JsonArray adClicks() {
        return adClicks.deepCopy();
    }

    /**
     * GET containers/{cid}/home-feed: the seed's "home_feeds" blocks of the container, by position;
     * GET containers/{cid}/ads: its "banner_ads"; POST containers/{cid}/ads/{id}/clicks
     * {"user_id", "action", "media_type"}: records the click of a known banner and answers it.
     */
    private Reply containerFeedOrAds(HttpExchange ex, String method, String[] parts) throws IOException {
        JsonObject user = requireUser(ex);
        long cid = Long.parseLong(parts[1]);
        if (findContainer(parts[1]) == null || !inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of container " + cid);
        }
        String section = parts[2].equals("home-feed") ? "home_feeds" : "banner_ads";
        JsonObject byContainer = data.has(section) ? data.getAsJsonObject(section) : new JsonObject();
        JsonArray list = byContainer.has(parts[1]) ? byContainer.getAsJsonArray(parts[1]) : new JsonArray();
        if (parts.length == 3) {
            allow(ex, method, "GET");
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            list.forEach(e -> sorted.add(e.deepCopy()));
            if (section.equals("home_feeds")) {
                sorted.sort(java.util.Comparator.comparingInt(e -> e.getAsJsonObject().getAsJsonObject("details").get("position").getAsInt()));
            }
            JsonArray result = new JsonArray();
            sorted.forEach(result::add);
            return Reply.ok(result);
        }
        allow(ex, method, "POST");
        JsonObject body = readBody(ex);
        boolean known = false;
        for (JsonElement e : list) {
            known |= e.getAsJsonObject().get("id").getAsString().equals(parts[3]);
        }
        if (!known) {
            throw new ApiError(404, "Banner not found");
        }
        if (body.get("user_id") == null || body.get("user_id").getAsLong() != user.get("id").getAsLong()) {
            throw new ApiError(403, "user_id is not the signed-in user");
        }
        JsonObject click = new JsonObject();
        click.addProperty("banner_id", Long.parseLong(parts[3]));
        click.addProperty("container_id", cid);
        click.add("user_id", body.get("user_id"));
        click.add("action", body.get("action"));
        click.add("media_type", body.get("media_type"));
        adClicks.add(click);
        return Reply.ok(click.deepCopy());
    }

    // ---------------------------------------------------------------- main screen

    private static boolean inIds(JsonElement ids, long id) {
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (e.getAsLong() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A one-time token with which the event's own web pages sign the user in (otp=...). */
    private Reply otpToken(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("otp_token", newToken(user.get("id").getAsLong()));
        return Reply.ok(o);
    }

    /** The address of the user's calendar feed (a secret key in the address, as calendar apps send no token); 403 for another user's. */
    private Reply calendarUrl(JsonObject user, long userId) {
        if (user.get("id").getAsLong() != userId) {
            throw new ApiError(403, "Not your calendar");
        }
        String key = feeds.entrySet().stream().filter(e -> e.getValue() == userId).map(Map.Entry::getKey).findFirst().orElse(null);
        if (key == null) {
            byte[] bytes = new byte[12];
            RANDOM.nextBytes(bytes);
            key = HexFormat.of().formatHex(bytes);
            feeds.put(key, userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl() + "calendar/" + key + ".ics");
        return Reply.ok(o);
    }

    /** The user's events (containers) as an iCalendar feed. */
    private Reply calendarFeed(String key) {
        Long userId = feeds.get(key);
        if (userId == null) {
            throw new ApiError(404, "Unknown calendar");
        }
        JsonObject user = findUser(userId);
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(java.time.ZoneOffset.UTC);
        StringBuilder ics = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//stub-backend//EN\r\n");
        for (JsonElement e : data.getAsJsonArray("containers")) {
            JsonObject c = e.getAsJsonObject();
            if (inContainer(user, c.get("id").getAsLong())) {
                ics.append("BEGIN:VEVENT\r\nUID:container-").append(c.get("id").getAsLong()).append("\r\nSUMMARY:").append(c.get("name").getAsString())
                        .append("\r\nDTSTART:").append(f.format(java.time.Instant.ofEpochSecond(c.get("start_date").getAsLong())))
                        .append("\r\nDTEND:").append(f.format(java.time.Instant.ofEpochSecond(c.get("end_date").getAsLong()))).append("\r\nEND:VEVENT\r\n");
            }
        }
        return Reply.ok(new JsonPrimitive(ics.append("END:VCALENDAR\r\n").toString()));
    }

    // ---------------------------------------------------------------- main tabs

    /**
     * A list of the container that the user belongs to (403 otherwise): the swipe cards (the
     * container's other users, 10 a page from page 1, empty after the last), or the seed's
     * "extensions" / "session_scans" entries of the container.
     */
    private Reply containerList(JsonObject user, String[] parts, Map<String, String> query) {
        long cid = Long.parseLong(parts[1]);
        if (findContainer(parts[1]) == null) {
            throw new ApiError(404, "Container not found");
        }
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        JsonArray result = new JsonArray();
        if (parts[2].equals("recommendations")) {
            int page;
            try {
                page = Integer.parseInt(query.getOrDefault("page", "1"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "page must be a number");
            }
            java.util.List<JsonObject> others = new java.util.ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u != user && inContainer(u, cid) && swipeOf(user, u.get("id").getAsLong(), cid) == null) {
                    others.add(u);
                }
            }
            for (int i = Math.max(0, (page - 1) * 10); i < Math.min(others.size(), page * 10); i++) {
                result.add(thingOf(others.get(i), user, cid));
            }
            return Reply.ok(result);
        }
        JsonArray all = data.getAsJsonArray(parts[2].replace('-', '_'));
        for (JsonElement e : all == null ? new JsonArray() : all) {
            if (e.getAsJsonObject().get("container_id").getAsLong() == cid) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("container_id");
                result.add(item);
            }
        }
        return Reply.ok(result);
    }

    /** {"notifications": [...]}: the user's own notifications from the seed, newest first (403 for another user's). */
    private Reply notifications(JsonObject user, long userId) {
        if (user.get("id").getAsLong() != userId) {
            throw new ApiError(403, "Not your notifications");
        }
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        JsonArray all = data.getAsJsonArray("notifications");
        for (JsonElement e : all == null ? new JsonArray() : all) {
            if (e.getAsJsonObject().get("user_id").getAsLong() == userId) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.remove("user_id");
                mine.add(n);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("notifications", list);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- sessions and the user's schedule

    /**
     * GET containers/{cid}/sessions?query&extension_id: the container's seed "sessions" as the user sees them
     * (is_attending, the user's feedback), by start; query matches name, location or track. GET
     * containers/{cid}/schedule: {"items": the sessions the user attends as schedule items, "meeting_limit"}.
     */
    private Reply containerSessions(JsonObject user, String[] parts, Map<String, String> query) {
        long cid = Long.parseLong(parts[1]);
        if (findContainer(parts[1]) == null) {
            throw new ApiError(404, "Container not found");
        }
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        long uid = user.get("id").getAsLong();
        String q = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        String ext = query.get("extension_id");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : sessions()) {
            JsonObject s = e.getAsJsonObject();
            String text = java.util.stream.Stream.of("name", "session_location", "session_track_name").map(k -> stringField(s, k))
                    .filter(java.util.Objects::nonNull).collect(java.util.stream.Collectors.joining(" ")).toLowerCase(Locale.ROOT);
            if (s.get("container_id").getAsLong() == cid && text.contains(q)
                    && (ext == null || !s.has("extension_id") || s.get("extension_id").getAsString().equals(ext)) && matchesProgramFilters(s, cid)) {
                found.add(sessionFor(s, uid));
            }
        }
        found.sort((a, b) -> Long.compare(a.get("date_start").getAsLong(), b.get("date_start").getAsLong()));
        JsonArray list = new JsonArray();
        if (parts[2].equals("sessions")) {
            found.forEach(list::add);
            return Reply.ok(list);
        }
        for (JsonObject s : found) {
            if (s.get("is_attending").getAsInt() == 1) {
                JsonObject item = new JsonObject();
                item.add("id", s.get("id"));
                item.addProperty("type", "session");
                item.add("title", s.get("name"));
                item.add("location", s.get("session_location"));
                item.add("track_name", s.get("session_track_name"));
                item.add("color", s.get("session_track_color"));
                item.add("date_start", s.get("date_start"));
                item.add("date_end", s.get("date_end"));
                item.add("timezone", s.get("timezone"));
                item.add("is_mandatory", s.get("is_mandatory"));
                item.addProperty("is_attending", true);
                JsonObject feedback = new JsonObject();
                if (s.get("feedback").getAsInt() >= 0) {
                    feedback.add(String.valueOf(uid), s.get("feedback"));
                }
                item.add("feedback", feedback);
                list.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", withMeetings(list, uid, cid));
        o.addProperty("meeting_limit", limit("meeting_requests"));
        return Reply.ok(o);
    }

    /**
     * GET sessions/{id}: [the session] (403 when it is for speakers only and the user is none); GET
     * sessions/{id}/sponsors: its sponsors; POST sessions/{id}/feedback {"user_id", "feedback"}: stores the
     * user's rating (0..2) of a session they attend.
     */
    private Reply session(HttpExchange ex, String method, JsonObject user, String[] parts) throws IOException {
        JsonObject s = findSession(parts[1]);
        long uid = user.get("id").getAsLong();
        if (s == null || !inContainer(user, s.get("container_id").getAsLong())) {
            throw new ApiError(404, "Session not found");
        }
        if (parts.length == 2) {
            allow(ex, method, "GET");
            if (s.has("speakers_only") && s.get("speakers_only").getAsBoolean() && !isSpeaker(s, uid)) {
                throw new ApiError(403, "Only the speakers may see this session");
            }
            JsonArray one = new JsonArray();
            one.add(sessionFor(s, uid));
            return Reply.ok(one);
        }
        if (parts[2].equals("sponsors")) {
            allow(ex, method, "GET");
            return Reply.ok(s.has("sponsors") ? s.get("sponsors").deepCopy() : new JsonArray());
        }
        allow(ex, method, "POST");
        JsonObject body = readBody(ex);
        long feedback = longField(body, "feedback");
        if (!String.valueOf(uid).equals(stringField(body, "user_id"))) {
            throw new ApiError(403, "Not your feedback");
        }
        if (feedback < 0 || feedback > 2) {
            throw new ApiError(400, "feedback must be 0, 1 or 2");
        }
        if (!inIds(s.get("attendee_ids"), uid)) {
            throw new ApiError(409, "Not attending this session");
        }
        if (!s.has("feedback_by_user")) {
            s.add("feedback_by_user", new JsonObject());
        }
        s.getAsJsonObject("feedback_by_user").addProperty(String.valueOf(uid), feedback);
        return Reply.ok(new JsonObject());
    }

    /**
     * POST users/{uid}/schedule {"session_id", "accept_conflicts"}: adds the session to the user's schedule
     * (409 when it is full, or overlaps a session the user attends and conflicts were not accepted);
     * DELETE users/{uid}/schedule/{sid}: removes it (403 for a mandatory session). Only the user's own.
     */
    private Reply changeSchedule(HttpExchange ex, String method, JsonObject user, String[] parts) throws IOException {
        long uid = user.get("id").getAsLong();
        if (Long.parseLong(parts[1]) != uid) {
            throw new ApiError(403, "Not your schedule");
        }
        allow(ex, method, parts.length == 3 ? "POST" : "DELETE");
        JsonObject body = parts.length == 3 ? readBody(ex) : new JsonObject();
        JsonObject s = findSession(parts.length == 3 ? stringField(body, "session_id") : parts[3]);
        if (s == null || !inContainer(user, s.get("container_id").getAsLong())) {
            throw new ApiError(404, "Session not found");
        }
        JsonArray ids = s.getAsJsonArray("attendee_ids");
        int places = s.get("places_left").getAsInt();
        if (parts.length == 4) {
            if (s.has("is_mandatory") && s.get("is_mandatory").getAsBoolean()) {
                throw new ApiError(403, "A mandatory session cannot be removed");
            }
            if (ids.remove(new JsonPrimitive(uid))) {
                s.addProperty("places_left", places + 1);
            }
            return Reply.ok(new JsonObject());
        }
        if (inIds(ids, uid)) {
            return Reply.ok(new JsonObject());
        }
        if (places <= 0) {
            throw new ApiError(409, "The session is full");
        }
        boolean accept = body.has("accept_conflicts") && body.get("accept_conflicts").getAsBoolean();
        for (JsonElement e : sessions()) {
            JsonObject o = e.getAsJsonObject();
            if (!accept && o != s && inIds(o.get("attendee_ids"), uid)
                    && o.get("date_start").getAsLong() < s.get("date_end").getAsLong()
                    && s.get("date_start").getAsLong() < o.get("date_end").getAsLong()) {
                throw new ApiError(409, "The session overlaps " + stringField(o, "name"));
            }
        }
        ids.add(uid);
        s.addProperty("places_left", places - 1);
        return Reply.ok(new JsonObject());
    }

    private JsonArray sessions() {
        JsonArray all = data.getAsJsonArray("sessions");
        return all == null ? new JsonArray() : all;
    }

    private JsonObject findSession(String id) {
        for (JsonElement e : sessions()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isSpeaker(JsonObject session, long uid) {
        for (JsonElement r : session.has("roles") ? session.getAsJsonArray("roles") : new JsonArray()) {
            for (JsonElement t : r.getAsJsonObject().getAsJsonArray("things")) {
                if (t.getAsJsonObject().get("id").getAsLong() == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The session as [uid] sees it: without the seed's own fields, with is_attending and the user's feedback. */
    private static JsonObject sessionFor(JsonObject s, long uid) {
        JsonObject o = s.deepCopy();
        for (String key : new String[] {"container_id", "attendee_ids", "sponsors", "speakers_only", "feedback_by_user"}) {
            o.remove(key);
        }
        o.addProperty("is_attending", inIds(s.get("attendee_ids"), uid) ? 1 : 0);
        JsonObject fb = s.getAsJsonObject("feedback_by_user");
        o.addProperty("feedback", fb != null && fb.has(String.valueOf(uid)) ? fb.get(String.valueOf(uid)).getAsInt() : -1);
        return o;
    }

    /**
     * Page `page` (from 1, the list's page_size each) of the things of the native list context_id:
     * those whose name or headline holds `query`, whose fields equal each filter[key], sorted by
     * the field sort_key (by name without one).
     */
    private Reply listThings(JsonObject user, long cid, Map<String, String> query) {
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        JsonObject lists = data.getAsJsonObject("native_lists");
        JsonElement found = lists == null ? null : lists.get(require(query, "context_id"));
        if (found == null || found.getAsJsonObject().get("container_id").getAsLong() != cid) {
            throw new ApiError(404, "List not found");
        }
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "page must be a number");
        }
        String q = query.get("query") == null ? null : query.get("query").toLowerCase(Locale.ROOT);
        String sort = query.get("sort_key");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : found.getAsJsonObject().getAsJsonArray("things")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject fields = t.has("fields") ? t.getAsJsonObject("fields") : new JsonObject();
            boolean keep = q == null || (stringField(t, "name") + " " + stringField(t, "headline")).toLowerCase(Locale.ROOT).contains(q);
            for (Map.Entry<String, String> f : query.entrySet()) {
                if (f.getKey().startsWith("filter[") && f.getKey().endsWith("]")) {
                    keep &= requestFilters().get(f.getKey().substring(7, f.getKey().length() - 1)).contains(stringField(fields, f.getKey().substring(7, f.getKey().length() - 1)));
                }
            }
            if (keep) {
                rows.add(t);
            }
        }
        rows.sort(java.util.Comparator.comparing((JsonObject t) -> Objects.toString(sort == null || !t.has("fields") ? null
                : stringField(t.getAsJsonObject("fields"), sort), "")).thenComparing(t -> stringField(t, "name"), String.CASE_INSENSITIVE_ORDER));
        int size = found.getAsJsonObject().get("page_size").getAsInt();
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) {
            result.add(rows.get(i).deepCopy());
        }
        return Reply.ok(result);
    }

    /**
     * Page `page` (from 1, ten each) of the global search in the container: its other users whose
     * name holds `query` ("search_class" "thing"), then its seed "sessions" whose name, location or
     * track holds it ("session"); ids as strings. An empty query finds nothing.
     */
    private Reply globalSearch(JsonObject user, long cid, Map<String, String> query) {
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        String q = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "page must be a number");
        }
        java.util.List<JsonObject> hits = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String name = (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim();
            if (!q.isEmpty() && u != user && inContainer(u, cid) && name.toLowerCase(Locale.ROOT).contains(q)) {
                JsonObject o = new JsonObject();
                o.addProperty("search_class", "thing");
                o.addProperty("id", u.get("id").getAsString());
                o.addProperty("name", name);
                o.add("headline", u.get("headline"));
                o.add("job_title", u.get("job_title"));
                hits.add(o);
            }
        }
        JsonArray sessions = data.getAsJsonArray("sessions");
        for (JsonElement e : sessions == null ? new JsonArray() : sessions) {
            JsonObject s = e.getAsJsonObject();
            String text = (stringField(s, "name") + " " + stringField(s, "session_location") + " " + stringField(s, "session_track_name")).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && s.get("container_id").getAsLong() == cid && text.contains(q)) {
                JsonObject o = s.deepCopy();
                o.remove("container_id");
                o.addProperty("search_class", "session");
                hits.add(o);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * 10); i < Math.min(hits.size(), page * 10); i++) {
            result.add(hits.get(i));
        }
        return Reply.ok(result);
    }

    /**
     * Page `page` (from 1, ten each) of the user's profile list of one type in the container, from
     * what the stand-in records: the answers ("swipes": interested and skipped are the user's yes and
     * no, interested_in_you the others' yes to the user) and the badge scans ("scans": scanned are
     * those the user scanned, scanned_you those who scanned the user), oldest first, those whose
     * name holds `query`.
     */
    private Reply profileList(JsonObject user, String[] parts, Map<String, String> query) {
        long cid = Long.parseLong(parts[1]);
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "page must be a number");
        }
        long me = user.get("id").getAsLong();
        String type = parts[3];
        java.util.Set<Long> ids = new java.util.LinkedHashSet<>();
        if (type.equals("scanned") || type.equals("scanned_you")) {
            for (JsonElement e : badgeScans()) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("container_id").getAsLong() != cid) {
                    continue;
                }
                if (type.equals("scanned") && s.get("user_id").getAsLong() == me) {
                    ids.add(scannedUser(cid, s.get("scan_id").getAsString()).get("id").getAsLong());
                } else if (type.equals("scanned_you") && s.get("scan_id").getAsString().equals(stringField(user, "scan_id"))) {
                    ids.add(s.get("user_id").getAsLong());
                }
            }
        } else if (type.equals("interested") || type.equals("skipped") || type.equals("interested_in_you")) {
            boolean theirs = type.equals("interested_in_you");
            String answer = type.equals("skipped") ? "no" : "yes";
            for (JsonElement e : people("swipes")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("container_id").getAsLong() == cid && s.get(theirs ? "to" : "from").getAsLong() == me && s.get("answer").getAsString().equals(answer)) {
                    ids.add(s.get(theirs ? "from" : "to").getAsLong());
                }
            }
        } else {
            throw new ApiError(404, "No such profile list");
        }
        String q = query.get("query") == null ? "" : query.get("query").trim().toLowerCase(Locale.ROOT);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (long id : ids) {
            JsonObject u = findUser(id);
            String name = u == null ? "" : (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim();
            if (u != null && name.toLowerCase(Locale.ROOT).contains(q)) {
                JsonObject o = new JsonObject();
                o.add("id", u.get("id"));
                o.addProperty("type", "user");
                o.addProperty("name", name);
                o.add("first_name", u.get("first_name"));
                rows.add(o);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * 10); i < Math.min(rows.size(), page * 10); i++) {
            result.add(rows.get(i));
        }
        return Reply.ok(result);
    }

    // ---------------------------------------------------------------- people: profiles, swipes, connections

    /**
     * A user as a profile ("thing") seen by `viewer` in container `cid`: name, the seed's "profiles"
     * entry (headline, company, links, ...), whether they answered yes to the viewer (a "yes" back is
     * a match) and whether they can be met.
     */
    private JsonObject thingOf(JsonObject u, JsonObject viewer, long cid) {
        JsonObject t = new JsonObject();
        t.add("id", u.get("id"));
        t.addProperty("type", "user");
        t.addProperty("name", (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim());
        t.add("first_name", u.get("first_name"));
        t.addProperty("can_swipe", true);
        profile(u).entrySet().forEach(e -> t.add(e.getKey(), e.getValue())); // the user's own profile fields
        JsonObject profiles = data.getAsJsonObject("profiles");
        JsonElement extra = profiles == null ? null : profiles.get(u.get("id").getAsString());
        if (extra != null) {
            extra.getAsJsonObject().entrySet().stream().filter(e -> !e.getKey().equals("contact")).forEach(e -> t.add(e.getKey(), e.getValue().deepCopy()));
        }
        JsonObject theirs = swipeOf(u, viewer.get("id").getAsLong(), cid);
        t.addProperty("did_answer_yes", theirs != null && theirs.get("answer").getAsString().equals("yes") ? 1 : 0);
        userDetail(t, viewer.get("id").getAsLong(), cid);
        return t;
    }

    /** The answer `from` gave to thing `to` in container `cid` (seed and app "swipes"), or null. */
    private JsonObject swipeOf(JsonObject from, long to, long cid) {
        JsonArray swipes = data.getAsJsonArray("swipes");
        for (JsonElement e : swipes == null ? new JsonArray() : swipes) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("from").getAsLong() == from.get("id").getAsLong() && s.get("to").getAsLong() == to && s.get("container_id").getAsLong() == cid) {
                return s;
            }
        }
        return null;
    }

    /** The viewer's connection to `other`: connected (both said yes), interested (only the viewer), skipped, or none. */
    private JsonObject connectionOf(JsonObject viewer, JsonObject other, long cid) {
        JsonObject mine = swipeOf(viewer, other.get("id").getAsLong(), cid);
        JsonObject theirs = swipeOf(other, viewer.get("id").getAsLong(), cid);
        JsonObject c = new JsonObject();
        boolean yes = mine != null && mine.get("answer").getAsString().equals("yes");
        c.addProperty("status", mine == null ? null : !yes ? "skipped"
            : theirs != null && theirs.get("answer").getAsString().equals("yes") ? "connected" : "interested");
        return c;
    }

    /**
     * A thing of container `cid` that is none of its users, as a profile: one of the things of its
     * "native_lists" (as the list serves it), else one that its "home_feeds" items show (by
     * thing_id, or entity_id where that is 0: the thing a tap opens), named by the item's title
     * with its description as headline; null when there is none.
     */
    private JsonObject listedThing(long id, long cid) {
        JsonObject lists = data.getAsJsonObject("native_lists");
        for (Map.Entry<String, JsonElement> l : lists == null ? java.util.Set.<Map.Entry<String, JsonElement>>of() : lists.entrySet()) {
            JsonObject list = l.getValue().getAsJsonObject();
            for (JsonElement t : list.get("container_id").getAsLong() == cid ? list.getAsJsonArray("things") : new JsonArray()) {
                if (t.getAsJsonObject().get("id").getAsLong() == id) {
                    return t.getAsJsonObject().deepCopy();
                }
            }
        }
        JsonObject feeds = data.getAsJsonObject("home_feeds");
        JsonElement blocks = feeds == null ? null : feeds.get(String.valueOf(cid));
        for (JsonElement b : blocks == null ? new JsonArray() : blocks.getAsJsonArray()) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                long thing = item.has("thing_id") ? item.get("thing_id").getAsLong() : 0;
                if (item.has("thing_id") && (thing != 0 ? thing : item.get("entity_id").getAsLong()) == id) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", id);
                    t.add("type", item.get("type"));
                    t.add("name", item.get("title"));
                    t.add("headline", item.get("description"));
                    return t;
                }
            }
        }
        return null;
    }

    /** A user of container `cid` other than the viewer; 404 otherwise. */
    private JsonObject otherIn(long id, long cid) {
        JsonObject u = findUser(id);
        if (u == null || !inContainer(u, cid)) {
            throw new ApiError(404, "Profile not found");
        }
        return u;
    }

    /**
     * Profiles and answers: things/{id}?container_id (a user of the container, else a thing of its
     * lists or feed); containers/{cid}/swipes (answer yes/no);
     * things/{id}/contact-info (the seed profile's "contact", once connected), intro-message, flag;
     * users/{me}/connections/{id}; users/{me}/swipes/interested|skipped/{id} (undo).
     */
    private Reply people(HttpExchange ex, String method, JsonObject user, String[] parts, Map<String, String> query) throws IOException {
        boolean mine = parts[0].equals("users");
        if (mine && parts[1].equals(user.get("id").getAsString()) == false) {
            throw new ApiError(403, "Not your account");
        }
        long cid = parts[0].equals("containers") ? Long.parseLong(parts[1]) : Long.parseLong(require(query, "container_id"));
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        if (parts[0].equals("things")) {
            allow(ex, method, "GET");
            long id = Long.parseLong(parts[1]);
            JsonObject known = findUser(id);
            JsonObject listed = known != null && inContainer(known, cid) ? null : listedThing(id, cid);
            return Reply.ok(listed != null ? listed : thingOf(otherIn(id, cid), user, cid));
        }
        if (parts[2].equals("connections")) {
            allow(ex, method, "GET");
            return Reply.ok(connectionOf(user, otherIn(Long.parseLong(parts[3]), cid), cid));
        }
        if (parts[2].equals("swipes") && mine) {
            allow(ex, method, "DELETE");
            JsonObject s = swipeOf(user, otherIn(Long.parseLong(parts[4]), cid).get("id").getAsLong(), cid);
            if (s == null || !s.get("answer").getAsString().equals(parts[3].equals("interested") ? "yes" : "no")) {
                throw new ApiError(404, "No such answer");
            }
            data.getAsJsonArray("swipes").remove(s);
            return Reply.ok(new JsonObject());
        }
        if (parts[2].equals("swipes")) {
            allow(ex, method, "POST");
            JsonObject body = readBody(ex);
            JsonObject other = otherIn(longField(body, "thing_id"), cid);
            String answer = String.valueOf(stringField(body, "answer"));
            if (!answer.equals("yes") && !answer.equals("no")) {
                throw new ApiError(400, "answer must be yes or no");
            }
            if (!data.has("swipes")) {
                data.add("swipes", new JsonArray());
            }
            JsonObject s = swipeOf(user, other.get("id").getAsLong(), cid);
            if (s == null) {
                s = new JsonObject();
                s.add("from", user.get("id"));
                s.add("to", other.get("id"));
                s.addProperty("container_id", cid);
                data.getAsJsonArray("swipes").add(s);
            }
            s.addProperty("answer", answer);
            return Reply.ok(connectionOf(user, other, cid));
        }
        JsonObject other = otherIn(Long.parseLong(parts[3]), cid);
        if (parts[4].equals("contact-info")) {
            allow(ex, method, "GET");
            JsonObject profiles = data.getAsJsonObject("profiles");
            JsonElement extra = profiles == null ? null : profiles.get(other.get("id").getAsString());
            boolean connected = connectionOf(user, other, cid).toString().contains("\"connected\"");
            return Reply.ok(connected && extra != null && extra.getAsJsonObject().has("contact") ? extra.getAsJsonObject().get("contact").deepCopy() : new JsonArray());
        }
        allow(ex, method, "POST");
        JsonObject body = readBody(ex);
        String kind = parts[4].equals("flag") ? "flags" : "intro_messages";
        if (!data.has(kind)) {
            data.add(kind, new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.add("from", user.get("id"));
        entry.add("to", other.get("id"));
        entry.addProperty("container_id", cid);
        if (kind.equals("intro_messages")) {
            String message = stringField(body, "message");
            if (message == null) {
                throw new ApiError(400, "message is required");
            }
            entry.addProperty("message", message);
        }
        data.getAsJsonArray(kind).add(entry);
        return Reply.ok(entry);
    }

    /** What the app sent under `kind` ("swipes", "intro_messages", "flags"), for the tests. */
    public synchronized JsonArray people(String kind) {
        return data.has(kind) ? data.getAsJsonArray(kind).deepCopy() : new JsonArray();
    }

    // ---------------------------------------------------------------- chats and notification actions

    /**
     * GET containers/{cid}/chats?page[&query]: the user's chats (seed "chat_messages" {container_id, from, to,
     * message, sent_at (epoch s), read}), latest first, 10 a page; GET .../chats/{other}/messages: the chat, oldest
     * first, marking the messages to the user read; POST .../chats/{other}/messages {"message"}: stores one.
     */
    private Reply chats(HttpExchange ex, String method, JsonObject user, String[] parts, Map<String, String> query) throws IOException {
        long cid = Long.parseLong(parts[1]);
        long me = user.get("id").getAsLong();
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        if (!data.has("chat_messages")) {
            data.add("chat_messages", new JsonArray());
        }
        JsonArray all = data.getAsJsonArray("chat_messages");
        if (parts.length == 3) {
            allow(ex, method, "GET");
            int page;
            try {
                page = Integer.parseInt(query.getOrDefault("page", "1"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "page must be a number");
            }
            String q = query.get("query") == null ? "" : query.get("query").trim().toLowerCase(Locale.ROOT);
            Map<Long, JsonObject> byOther = new java.util.LinkedHashMap<>();
            for (int i = all.size() - 1; i >= 0; i--) { // newest stored last
                JsonObject m = all.get(i).getAsJsonObject();
                long from = m.get("from").getAsLong(), to = m.get("to").getAsLong();
                if (m.get("container_id").getAsLong() != cid || (from != me && to != me)) {
                    continue;
                }
                long other = from == me ? to : from;
                JsonObject row = byOther.get(other);
                if (row == null) {
                    JsonObject u = findUser(other);
                    row = new JsonObject();
                    row.addProperty("thing_id", other);
                    row.addProperty("name", u == null ? "" : (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim());
                    row.add("picture_url", u == null ? null : u.get("picture_url"));
                    row.add("last_message", m.get("message"));
                    row.addProperty("last_message_date", m.get("sent_at").getAsString());
                    row.addProperty("last_message_is_read", from == me || m.get("read").getAsBoolean() ? 1 : 0);
                    row.addProperty("new_messages_count", 0);
                    byOther.put(other, row);
                }
                if (to == me && !m.get("read").getAsBoolean()) {
                    row.addProperty("new_messages_count", row.get("new_messages_count").getAsInt() + 1);
                }
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            byOther.values().stream().filter(r -> r.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)).forEach(rows::add);
            rows.sort((a, b) -> Long.compare(Long.parseLong(b.get("last_message_date").getAsString()), Long.parseLong(a.get("last_message_date").getAsString())));
            JsonArray result = new JsonArray();
            for (int i = Math.max(0, (page - 1) * 10); i < Math.min(rows.size(), page * 10); i++) {
                result.add(rows.get(i));
            }
            return Reply.ok(result);
        }
        long other = Long.parseLong(parts[3]);
        JsonObject otherUser = findUser(other);
        if (otherUser == null || !inContainer(otherUser, cid) || other == me) {
            throw new ApiError(404, "No such chat partner");
        }
        if ("POST".equals(method)) {
            String text = stringField(readBody(ex), "message");
            if (text == null || text.isBlank()) {
                throw new ApiError(400, "message is required");
            }
            JsonObject m = new JsonObject();
            m.addProperty("container_id", cid);
            m.addProperty("from", me);
            m.addProperty("to", other);
            m.addProperty("message", text.trim());
            m.addProperty("sent_at", System.currentTimeMillis() / 1000);
            m.addProperty("read", false);
            all.add(m);
            JsonObject o = new JsonObject();
            o.add("message", m.get("message"));
            o.addProperty("sender_id", me);
            return Reply.ok(o);
        }
        allow(ex, method, "GET");
        JsonArray result = new JsonArray();
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject();
            long from = m.get("from").getAsLong(), to = m.get("to").getAsLong();
            if (m.get("container_id").getAsLong() == cid && ((from == me && to == other) || (from == other && to == me))) {
                if (to == me) {
                    m.addProperty("read", true);
                }
                JsonObject o = new JsonObject();
                o.add("message", m.get("message"));
                o.addProperty("sender_id", from);
                result.add(o);
            }
        }
        return Reply.ok(result);
    }

    /** POST notifications/{id}/action {"type", "value"} (or null): marks the user's notification read and keeps the action; 404 for another's. */
    private Reply notificationAction(JsonObject user, long id, HttpExchange ex) throws IOException {
        JsonElement body;
        try (InputStream in = ex.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(400, "Body must be JSON");
        }
        if (!body.isJsonNull() && !body.isJsonObject()) {
            throw new ApiError(400, "Body must be an action or null");
        }
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("id").getAsLong() == id && n.get("user_id").getAsLong() == user.get("id").getAsLong()) {
                n.addProperty("is_read", true);
                n.add("last_action", body);
                return Reply.ok(new JsonObject());
            }
        }
        throw new ApiError(404, "Notification not found");
    }

    // ---------------------------------------------------------------- meetings (seed "meetings", "meeting_slots")

    private JsonArray meetingList() {
        if (!data.has("meetings")) {
            data.add("meetings", new JsonArray());
        }
        JsonArray all = data.getAsJsonArray("meetings");
        for (JsonElement e : all) { // seed times given relative to the start ("happening now")
            JsonObject m = e.getAsJsonObject();
            if (m.has("start_offset_minutes")) {
                long start = System.currentTimeMillis() / 1000 + 60 * m.remove("start_offset_minutes").getAsLong();
                m.addProperty("date_start", start);
                m.addProperty("date_end", start + 60 * m.remove("duration_minutes").getAsLong());
            }
        }
        return all;
    }

    private static boolean isGroupMeeting(JsonObject m) {
        return !m.has("requestor_id");
    }

    private static boolean isParty(JsonObject m, long uid) {
        return isGroupMeeting(m) ? inIds(m.get("attendee_ids"), uid) || inIds(m.get("recommended_to"), uid) && !inIds(m.get("skipped_by"), uid)
                : m.get("requestor_id").getAsLong() == uid || m.get("recipient_id").getAsLong() == uid;
    }

    private String userName(long id) {
        JsonObject u = findUser(id);
        return u == null ? "" : (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim();
    }

    /** The schedule's items and the user's meetings in the container as schedule items, by start. */
    private JsonArray withMeetings(JsonArray items, long uid, long cid) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        items.forEach(e -> all.add(e.getAsJsonObject()));
        for (JsonElement e : meetingList()) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("container_id").getAsLong() == cid && isParty(m, uid)) {
                all.add(scheduleItem(m, uid));
            }
        }
        all.sort((a, b) -> Long.compare(a.get("date_start").getAsLong(), b.get("date_start").getAsLong()));
        JsonArray result = new JsonArray();
        all.forEach(result::add);
        return result;
    }

    private JsonObject scheduleItem(JsonObject m, long uid) {
        boolean group = isGroupMeeting(m);
        String status = m.get("status").getAsString();
        boolean open = !status.equals("declined") && m.get("date_start").getAsLong() * 1000 > System.currentTimeMillis();
        boolean requestor = !group && m.get("requestor_id").getAsLong() == uid;
        long other = group ? -1 : m.get(requestor ? "recipient_id" : "requestor_id").getAsLong();
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.addProperty("type", "meeting");
        o.addProperty("title", group ? m.get("title").getAsString() : "Meeting with " + userName(other));
        o.addProperty("status", status);
        o.addProperty("my_user_meeting_status", status);
        o.addProperty("color", "#E8A33D");
        for (String k : new String[] {"location", "date_start", "date_end", "timezone"}) {
            o.add(k, m.get(k));
        }
        JsonArray attendees = new JsonArray();
        JsonArray ids = new JsonArray();
        if (group) {
            ids = m.getAsJsonArray("attendee_ids");
        } else {
            ids.add(m.get("requestor_id"));
            ids.add(m.get("recipient_id"));
        }
        for (JsonElement id : ids) {
            JsonObject u = findUser(id.getAsLong());
            JsonObject a = new JsonObject();
            a.addProperty("thing_id", id.getAsString());
            a.addProperty("name", userName(id.getAsLong()));
            a.add("headline", u == null ? null : u.get("headline"));
            a.addProperty("status", status);
            attendees.add(a);
        }
        o.add("attendees", attendees);
        if (!group) {
            o.addProperty("other_party_id", String.valueOf(other));
        }
        o.addProperty("is_requestor", requestor);
        o.addProperty("is_attending", group ? inIds(m.get("attendee_ids"), uid) : status.equals("accepted"));
        o.addProperty("is_recommended", group && inIds(m.get("recommended_to"), uid));
        o.addProperty("can_accept_meeting", open && !group && !requestor && status.equals("pending"));
        o.addProperty("can_decline_meeting", open && !group && !requestor);
        o.addProperty("can_cancel_meeting", open && requestor);
        o.addProperty("can_reschedule_meeting", open && !group);
        o.add("feedback", m.has("feedback") ? m.get("feedback").deepCopy() : new JsonObject());
        o.add("seen_by", new JsonArray());
        return o;
    }

    /** The meeting with this id in the container that the user takes part in (or is recommended), else 404. */
    private JsonObject findMeeting(long cid, String id, long uid) {
        for (JsonElement e : meetingList()) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsString().equals(id) && m.get("container_id").getAsLong() == cid && isParty(m, uid)) {
                return m;
            }
        }
        throw new ApiError(404, "Meeting not found");
    }

    private int pendingSent(long uid, long cid) {
        int n = 0;
        for (JsonElement e : meetingList()) {
            JsonObject m = e.getAsJsonObject();
            n += !isGroupMeeting(m) && m.get("container_id").getAsLong() == cid && m.get("requestor_id").getAsLong() == uid
                    && m.get("status").getAsString().equals("pending") ? 1 : 0;
        }
        return n;
    }

    /**
     * containers/{cid}/meetings...: GET slots?other_id[&meeting_id][&timezone], GET pending-count, POST (create), POST
     * {mid}/accept|decline|cancel|add|rating|reschedule, DELETE {mid}/recommended (skip); see RestApi for the shapes.
     */
    private Reply meetings(HttpExchange ex, String method, JsonObject user, String[] parts, Map<String, String> query) throws IOException {
        long cid = Long.parseLong(parts[1]);
        long uid = user.get("id").getAsLong();
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        if (parts.length == 4 && parts[3].equals("pending-count")) {
            allow(ex, method, "GET");
            JsonElement own = findContainer(parts[1]).get("pending_meetings_limit"); // the event's own limit, else the seed's
            int max = own != null ? own.getAsInt() : limit("meeting_requests");
            JsonObject o = new JsonObject();
            o.addProperty("pending_meetings_left", Math.max(0, max - pendingSent(uid, cid)));
            o.addProperty("pending_meetings_limit", max);
            return Reply.ok(o);
        }
        if (parts.length == 4) {
            allow(ex, method, "GET");
            JsonObject other = findUser(Long.parseLong(require(query, "other_id")));
            if (other == null || !inContainer(other, cid)) {
                throw new ApiError(404, "User not found");
            }
            return Reply.ok(freeSlots(cid, uid, other.get("id").getAsLong(), query.get("meeting_id"), query.get("timezone")));
        }
        if (parts.length == 3 || parts[4].equals("reschedule")) {
            allow(ex, method, "POST");
            JsonObject body = readBody(ex);
            JsonObject m;
            if (parts.length == 3) {
                JsonObject other = findUser(longField(body, "recipient_id"));
                if (other == null || !inContainer(other, cid) || other == user) {
                    throw new ApiError(404, "Recipient not found");
                }
                if (pendingSent(uid, cid) >= limit("meeting_requests")) {
                    throw new ApiError(409, "No pending meeting requests left");
                }
                m = new JsonObject();
                long id = 900;
                for (JsonElement e : meetingList()) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
                }
                m.addProperty("id", String.valueOf(id + 1));
                m.addProperty("container_id", cid);
                m.add("recipient_id", other.get("id"));
                m.add("feedback", new JsonObject());
            } else {
                m = findMeeting(cid, parts[3], uid);
                if (isGroupMeeting(m) || m.get("status").getAsString().equals("declined")) {
                    throw new ApiError(409, "This meeting cannot be rescheduled");
                }
                m.addProperty("recipient_id", m.get("requestor_id").getAsLong() == uid ? m.get("recipient_id").getAsLong() : m.get("requestor_id").getAsLong());
            }
            long other = m.get("recipient_id").getAsLong();
            JsonObject slot = null;
            for (JsonElement day : freeSlots(cid, uid, other, parts.length == 3 ? null : parts[3], null)) {
                for (JsonElement t : day.getAsJsonObject().getAsJsonArray("timeslots")) {
                    boolean here = t.getAsJsonObject().getAsJsonArray("locations").toString().contains(GSON.toJson(stringField(body, "location_name")));
                    slot = t.getAsJsonObject().get("id").getAsLong() == longField(body, "timeslot_id") && here ? t.getAsJsonObject() : slot;
                }
            }
            if (slot == null) {
                throw new ApiError(422, "The slot or location is no longer free");
            }
            m.addProperty("requestor_id", uid);
            m.addProperty("status", "pending");
            m.add("date_start", slot.get("time_start"));
            m.add("date_end", slot.get("time_end"));
            m.add("timezone", slot.get("timezone"));
            m.addProperty("location", stringField(body, "location_name"));
            m.addProperty("message", stringField(body, "message"));
            if (parts.length == 3) {
                meetingList().add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("meeting_id", m.get("id").getAsInt());
            o.addProperty("status", "pending");
            o.add("location", m.get("location"));
            o.addProperty("date_start_millis", m.get("date_start").getAsLong() * 1000);
            o.addProperty("date_end_millis", m.get("date_end").getAsLong() * 1000);
            o.add("timezone", m.get("timezone"));
            o.addProperty("requestor", userName(uid));
            o.addProperty("requestor_id", uid);
            o.addProperty("recipient", userName(other));
            o.addProperty("recipient_id", other);
            return Reply.ok(o);
        }
        JsonObject m = findMeeting(cid, parts[3], uid);
        String action = parts[4];
        if (action.equals("recommended")) {
            allow(ex, method, "DELETE");
            if (!m.has("skipped_by")) {
                m.add("skipped_by", new JsonArray());
            }
            m.getAsJsonArray("skipped_by").add(uid);
            return Reply.ok(new JsonObject());
        }
        allow(ex, method, "POST");
        if (action.equals("rating")) {
            long rating = longField(readBody(ex), "rating");
            if (rating < 0 || rating > 2) {
                throw new ApiError(400, "rating must be 0, 1 or 2");
            }
            if (m.get("date_end").getAsLong() * 1000 > System.currentTimeMillis()) {
                throw new ApiError(409, "The meeting has not ended yet");
            }
            if (!m.has("feedback")) {
                m.add("feedback", new JsonObject());
            }
            m.getAsJsonObject("feedback").addProperty(String.valueOf(uid), rating);
            return Reply.ok(new JsonObject());
        }
        String status = m.get("status").getAsString();
        boolean group = isGroupMeeting(m);
        boolean requestor = !group && m.get("requestor_id").getAsLong() == uid;
        boolean allowed = switch (action) {
            case "accept" -> !group && !requestor && status.equals("pending");
            case "decline" -> !group && !requestor && !status.equals("declined");
            case "cancel" -> requestor && !status.equals("declined");
            default -> group && !inIds(m.get("attendee_ids"), uid) && m.get("places_left").getAsInt() > 0; // add
        };
        if (!allowed) {
            throw new ApiError(409, "The meeting can no longer be " + action + (action.endsWith("e") ? "d" : "ed"));
        }
        if (action.equals("add")) {
            m.getAsJsonArray("attendee_ids").add(uid);
            m.addProperty("places_left", m.get("places_left").getAsInt() - 1);
        } else {
            m.addProperty("status", action.equals("accept") ? "accepted" : "declined");
        }
        return Reply.ok(new JsonObject());
    }

    /**
     * The container's seed slots (future ones) in which neither user has a meeting other than [meetingId], with the
     * places not taken by another meeting then, grouped by day (in [timezone], else the slot's zone).
     */
    private JsonArray freeSlots(long cid, long uid, long other, String meetingId, String timezone) {
        JsonObject bySeed = data.getAsJsonObject("meeting_slots");
        JsonArray slots = bySeed == null || !bySeed.has(String.valueOf(cid)) ? new JsonArray() : bySeed.getAsJsonArray(String.valueOf(cid));
        Map<String, JsonObject> days = new java.util.TreeMap<>();
        for (JsonElement e : slots) {
            JsonObject s = e.getAsJsonObject();
            long start = s.get("time_start").getAsLong();
            JsonArray places = new JsonArray();
            boolean busy = start * 1000 < System.currentTimeMillis();
            for (JsonElement name : s.getAsJsonArray("locations")) {
                boolean taken = false;
                for (JsonElement me : meetingList()) {
                    JsonObject m = me.getAsJsonObject();
                    if (m.get("date_start").getAsLong() == start && !m.get("status").getAsString().equals("declined") && !m.get("id").getAsString().equals(meetingId)) {
                        taken |= name.getAsString().equals(stringField(m, "location"));
                        busy |= isParty(m, uid) || isParty(m, other);
                    }
                }
                if (!taken) {
                    JsonObject l = new JsonObject();
                    l.add("location_name", name);
                    places.add(l);
                }
            }
            if (busy || places.isEmpty()) {
                continue;
            }
            java.time.ZoneId zone = java.time.ZoneId.of(timezone == null || timezone.isEmpty() ? s.get("timezone").getAsString() : timezone);
            java.time.ZonedDateTime from = java.time.Instant.ofEpochSecond(start).atZone(zone);
            java.time.ZonedDateTime to = java.time.Instant.ofEpochSecond(s.get("time_end").getAsLong()).atZone(zone);
            JsonObject t = new JsonObject();
            t.add("id", s.get("id"));
            t.addProperty("time_start", start);
            t.add("time_end", s.get("time_end"));
            t.addProperty("timezone", zone.getId());
            t.addProperty("display_string", String.format(Locale.ROOT, "%tR - %tR", from, to));
            t.add("locations", places);
            JsonObject day = days.computeIfAbsent(from.toLocalDate().toString(), d -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", d);
                o.addProperty("date_long", from.toLocalDate().atStartOfDay(zone).toEpochSecond());
                o.add("timeslots", new JsonArray());
                return o;
            });
            day.getAsJsonArray("timeslots").add(t);
        }
        JsonArray result = new JsonArray();
        days.values().forEach(result::add);
        return result;
    }

    // -- my profile: the user's thing profile, its patch, picture upload, CPF metadata --

    private static final java.util.List<String> PROFILE_FIELDS = java.util.List.of("first_name", "last_name", "headline", "job_title", "company_name", "summary", "location", "default_meeting_location", "contact_sharing", "contact_details", "phone_number", "picture_url");

    /** A user as a thing profile: the name and the profile fields the user has. */
    private static JsonObject profile(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("type", "user");
        o.addProperty("name", u.get("first_name").getAsString() + " " + u.get("last_name").getAsString());
        for (String f : PROFILE_FIELDS) {
            if (u.has(f)) {
                o.add(f, u.get(f));
            }
        }
        return o;
    }

    /** Changes the signed-in user's own profile fields that the body names; a blank first name or an unknown sharing choice is refused. */
    private Reply patchProfile(JsonObject user, long id, JsonObject body) {
        if (user.get("id").getAsLong() != id) {
            throw new ApiError(403, "Only your own profile can be changed");
        }
        if (body.has("first_name") && stringField(body, "first_name") == null) {
            throw new ApiError(400, "first_name must not be blank");
        }
        if (body.has("contact_sharing") && !java.util.List.of("private", "public", "connection", "disabled").contains(stringField(body, "contact_sharing"))) {
            throw new ApiError(400, "Unknown contact_sharing");
        }
        JsonElement cid = user.get("current_container_id");
        JsonObject c = cid == null || cid.isJsonNull() ? null : findContainer(cid.getAsString());
        JsonElement offered = c == null || !c.has("theme") ? null : c.getAsJsonObject("theme").get("sharing_options");
        if (body.has("contact_sharing") && offered != null && !offered.getAsJsonArray().contains(body.get("contact_sharing"))) {
            throw new ApiError(422, "The event does not offer this contact sharing choice");
        }
        for (String f : PROFILE_FIELDS) {
            if (body.has(f) && !body.get(f).isJsonNull() && !f.equals("picture_url")) {
                user.add(f, body.get(f));
            }
        }
        return Reply.ok(profile(user));
    }

    /** Stores the picture of a multipart upload (part "picture") and answers its address. */
    private Reply uploadPicture(JsonObject user, long id, HttpExchange ex) throws IOException {
        if (user.get("id").getAsLong() != id) {
            throw new ApiError(403, "Only your own picture can be changed");
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("name=\"picture\""));
        if (type == null || !type.startsWith("multipart/form-data") || !text.contains("name=\"picture\"") || start < 0 || text.length() - start < 64) {
            throw new ApiError(400, "A picture part is required");
        }
        pictures++;
        String url = "https://events-cdn.example/pictures/" + id + "-" + pictures + ".jpg";
        user.addProperty("picture_url", url);
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return Reply.ok(o);
    }

    private int pictures;

    /** The CPF metadata (profile fields asked in onboarding) of the user's current container. */
    private Reply cpfMetadata(JsonObject user) {
        JsonObject all = data.getAsJsonObject("cpf_metadata");
        JsonElement cid = user.get("current_container_id");
        JsonElement mine = all == null || cid == null || cid.isJsonNull() ? null : all.get(cid.getAsString());
        return Reply.ok(mine == null ? new JsonArray() : mine.getAsJsonArray().deepCopy());
    }

    // -- onboarding: the user's CPF values, contact sharing setting and the end of onboarding --

    /** The CPF field [id] of the user's current container, or null. */
    private JsonObject cpfField(JsonObject user, String id) {
        for (JsonElement f : cpfMetadata(user).body().getAsJsonArray()) {
            if (f.getAsJsonObject().get("metadata_id").getAsString().equals(id)) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intField(JsonObject o, String name, int fallback) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : fallback;
    }

    private Reply onboarding(HttpExchange ex, String method, JsonObject user, String[] parts) throws IOException {
        if (user.get("id").getAsLong() != Long.parseLong(parts[1])) {
            throw new ApiError(403, "Only your own onboarding");
        }
        if (!user.has("cpf")) {
            user.add("cpf", new JsonObject());
        }
        JsonObject mine = user.getAsJsonObject("cpf");
        if (parts[2].equals("contact-sharing")) {
            allow(ex, method, "GET");
            JsonObject o = new JsonObject();
            o.addProperty("contact_sharing", user.has("contact_sharing") ? user.get("contact_sharing").getAsString() : "private");
            return Reply.ok(o);
        }
        if (parts[2].equals("onboarding-completion")) {
            allow(ex, method, "POST");
            for (JsonElement e : cpfMetadata(user).body().getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                JsonElement have = mine.get(f.get("metadata_id").getAsString());
                if (f.get("is_active").getAsBoolean() && intField(f, "min_cpf_values", 0) > (have == null ? 0 : have.getAsJsonArray().size())) {
                    throw new ApiError(422, "A required profile field is not answered");
                }
            }
            user.addProperty("onboarding_completed", true);
            return Reply.ok(new JsonObject());
        }
        JsonObject field = cpfField(user, parts[3]);
        if (field == null) {
            throw new ApiError(404, "Profile field not found");
        }
        if (method.equals("GET")) {
            JsonElement have = mine.get(parts[3]);
            return Reply.ok(have == null ? new JsonArray() : have.deepCopy());
        }
        allow(ex, method, "PUT");
        JsonElement values = readBody(ex).get("values");
        if (values == null || !values.isJsonArray() || !field.has("can_edit") || !field.get("can_edit").getAsBoolean()) {
            throw new ApiError(400, "values is required and the field must be editable");
        }
        JsonArray list = values.getAsJsonArray();
        int max = intField(field, "can_pick_multiple", 0) == 1 ? intField(field, "max_cpf_values", Integer.MAX_VALUE) : 1;
        if (list.size() < intField(field, "min_cpf_values", 0) || list.size() > max) {
            throw new ApiError(422, "Wrong number of values");
        }
        JsonElement options = data.getAsJsonObject("cpf_values").get(parts[3]);
        boolean free = intField(field, "is_freeform", 0) == 1 || intField(field, "can_allow_freeform", 0) == 1;
        for (JsonElement v : list) {
            boolean offered = false;
            for (JsonElement o : options == null ? new JsonArray() : options.getAsJsonArray()) {
                offered |= o.getAsJsonObject().get("value").equals(v);
            }
            if (!offered && !free) {
                throw new ApiError(422, "Not an option of this field: " + v.getAsString());
            }
        }
        mine.add(parts[3], list.deepCopy());
        return Reply.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- meeting feedback and meetings in chats (seed "feedback_reasons")

    /**
     * containers/{cid}/meetings/...: GET feedback-reasons?type_ids=1,2 (the event's active and inactive reasons, those
     * with type_ids only for a party of one of them), GET {mid} (the meeting as at.intros.api Meeting), POST {mid}/feedback
     * {"rating", "extended_feedback_ids"} (the user's rating of a past meeting with active reasons of that rating).
     */
    private Reply meetingFeedback(HttpExchange ex, String method, JsonObject user, String[] parts, Map<String, String> query) throws IOException {
        long cid = Long.parseLong(parts[1]);
        long uid = user.get("id").getAsLong();
        if (parts[3].equals("feedback-reasons")) {
            allow(ex, method, "GET");
            java.util.Set<String> types = new java.util.HashSet<>(java.util.Arrays.asList(query.getOrDefault("type_ids", "").split(",")));
            JsonArray result = new JsonArray();
            for (JsonElement e : feedbackReasons(cid)) {
                JsonElement only = e.getAsJsonObject().get("type_ids");
                boolean fits = only == null;
                for (JsonElement t : only == null ? new JsonArray() : only.getAsJsonArray()) {
                    fits |= types.contains(t.getAsString());
                }
                if (fits) {
                    result.add(e.deepCopy());
                }
            }
            return Reply.ok(result);
        }
        JsonObject m = findMeeting(cid, parts[3], uid);
        if (parts.length == 4) {
            allow(ex, method, "GET");
            return Reply.ok(meetingJson(m, cid));
        }
        allow(ex, method, "POST");
        JsonObject body = readBody(ex);
        long rating = longField(body, "rating");
        if (rating < 0 || rating > 2) {
            throw new ApiError(400, "rating must be 0, 1 or 2");
        }
        if (m.get("date_end").getAsLong() * 1000 > System.currentTimeMillis()) {
            throw new ApiError(409, "The meeting has not ended yet");
        }
        JsonArray chosen = body.has("extended_feedback_ids") ? body.getAsJsonArray("extended_feedback_ids") : new JsonArray();
        for (JsonElement id : chosen) {
            JsonObject reason = feedbackReason(cid, id.getAsInt());
            if (reason == null || !reason.get("is_active").getAsBoolean() || reason.get("feedback_score").getAsLong() != rating) {
                throw new ApiError(400, "Not a reason for this rating: " + id);
            }
        }
        for (String k : new String[] {"feedback", "extended_feedback_ids"}) {
            if (!m.has(k)) {
                m.add(k, new JsonObject());
            }
        }
        m.getAsJsonObject("feedback").addProperty(String.valueOf(uid), rating);
        m.getAsJsonObject("extended_feedback_ids").add(String.valueOf(uid), chosen.deepCopy());
        return Reply.ok(new JsonObject());
    }

    private JsonArray feedbackReasons(long cid) {
        JsonObject all = data.getAsJsonObject("feedback_reasons");
        return all == null || !all.has(String.valueOf(cid)) ? new JsonArray() : all.getAsJsonArray(String.valueOf(cid));
    }

    private JsonObject feedbackReason(long cid, int id) {
        for (JsonElement e : feedbackReasons(cid)) {
            if (e.getAsJsonObject().get("extended_feedback_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A two-party meeting as at.intros.api Meeting: times in ms, the parties' names, ids and type ids, ratings and reasons by user. */
    private JsonObject meetingJson(JsonObject m, long cid) {
        JsonObject o = new JsonObject();
        o.addProperty("meeting_id", m.get("id").getAsInt());
        o.add("status", m.get("status"));
        o.add("my_user_meeting_status", m.get("status"));
        o.add("location", m.get("location"));
        o.addProperty("date_start_millis", m.get("date_start").getAsLong() * 1000);
        o.addProperty("date_end_millis", m.get("date_end").getAsLong() * 1000);
        o.add("timezone", m.get("timezone"));
        for (String side : new String[] {"requestor", "recipient"}) {
            if (m.has(side + "_id")) {
                long id = m.get(side + "_id").getAsLong();
                JsonObject u = findUser(id);
                o.addProperty(side, userName(id));
                o.addProperty(side + "_id", id);
                o.add(side + "_type_ids", u != null && u.has("type_ids") ? u.get("type_ids").deepCopy() : new JsonArray());
            }
        }
        o.add("feedback", m.has("feedback") ? m.get("feedback").deepCopy() : new JsonObject());
        JsonObject ids = m.has("extended_feedback_ids") ? m.getAsJsonObject("extended_feedback_ids") : new JsonObject();
        JsonObject labels = new JsonObject();
        for (String who : ids.keySet()) {
            JsonArray names = new JsonArray();
            for (JsonElement id : ids.getAsJsonArray(who)) {
                JsonObject reason = feedbackReason(cid, id.getAsInt());
                if (reason != null) {
                    names.add(reason.get("label"));
                }
            }
            labels.add(who, names);
        }
        o.add("extended_feedback_ids", ids.deepCopy());
        o.add("extended_feedback_strings", labels);
        return o;
    }

    /**
     * GET containers/{cid}/chats/{otherId}/meeting: the open meeting between the user and the other person in the
     * event (pending or accepted, not ended; the latest first), as at.intros.api Meeting; null when there is none.
     */
    private Reply chatMeeting(JsonObject user, String[] parts) {
        long cid = Long.parseLong(parts[1]);
        long uid = user.get("id").getAsLong();
        long other = Long.parseLong(parts[3]);
        JsonObject found = null;
        for (JsonElement e : meetingList()) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("container_id").getAsLong() == cid && !isGroupMeeting(m) && isParty(m, uid) && isParty(m, other)
                    && !m.get("status").getAsString().equals("declined") && m.get("date_end").getAsLong() * 1000 > System.currentTimeMillis()
                    && (found == null || m.get("date_start").getAsLong() > found.get("date_start").getAsLong())) {
                found = m;
            }
        }
        return Reply.ok(found == null ? com.google.gson.JsonNull.INSTANCE : meetingJson(found, cid));
    }

    // ---------------------------------------------------------------- user detail page (profile meetings)

    /**
     * GET containers/{cid}/things/{other}/meetings: the user's two-person meetings with `other` in the container (seed
     * "meetings"), by start, in the Meeting shape: meeting_id, status, location, date_start_millis, date_end_millis,
     * timezone, requestor(_id), recipient(_id).
     */
    private Reply meetingsWith(JsonObject user, String[] parts) {
        long cid = Long.parseLong(parts[1]);
        long uid = user.get("id").getAsLong();
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        long other = otherIn(Long.parseLong(parts[3]), cid).get("id").getAsLong();
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : meetingList()) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("container_id").getAsLong() == cid && !isGroupMeeting(m) && isParty(m, uid) && isParty(m, other)) {
                JsonObject o = new JsonObject();
                o.addProperty("meeting_id", m.get("id").getAsInt());
                o.add("status", m.get("status"));
                o.add("location", m.get("location"));
                o.addProperty("date_start_millis", m.get("date_start").getAsLong() * 1000);
                o.addProperty("date_end_millis", m.get("date_end").getAsLong() * 1000);
                o.add("timezone", m.get("timezone"));
                for (String side : new String[] {"requestor", "recipient"}) {
                    o.add(side + "_id", m.get(side + "_id"));
                    o.addProperty(side, userName(m.get(side + "_id").getAsLong()));
                }
                found.add(o);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("date_start_millis").getAsLong(), b.get("date_start_millis").getAsLong()));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return Reply.ok(result);
    }

    /**
     * The user detail page's parts of the thing `t`: its speaker sessions (the container's sessions that name it in a
     * role) and, for each relation of its seed relationships ({to_thing_id}), that person's name, headline and picture.
     */
    private void userDetail(JsonObject t, long viewer, long cid) {
        JsonArray sessions = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            JsonObject session = e.getAsJsonObject();
            if (session.get("container_id").getAsLong() == cid && isSpeaker(session, t.get("id").getAsLong())) {
                sessions.add(sessionFor(session, viewer));
            }
        }
        JsonObject speaker = new JsonObject();
        speaker.add("sessions", sessions);
        t.add("speaker_sessions", speaker);
        for (JsonElement r : t.has("relationships") ? t.getAsJsonArray("relationships") : new JsonArray()) {
            for (JsonElement e : r.getAsJsonObject().getAsJsonArray("relations")) {
                JsonObject relation = e.getAsJsonObject();
                JsonObject other = findUser(relation.get("to_thing_id").getAsLong());
                relation.addProperty("name", userName(other.get("id").getAsLong()));
                JsonObject own = profile(other);
                JsonElement extra = data.getAsJsonObject("profiles").get(other.get("id").getAsString());
                own = extra == null ? own : extra.getAsJsonObject(); // the seed's profile, else the user's own fields
                relation.add("headline", own.get("headline"));
                relation.add("picture_url", own.get("picture_url"));
            }
        }
    }

    // ---------------------------------------------------------------- scanner: badge and session scans (seed "scans" grows)

    /** The badge scans posted by the app so far ({"user_id", "container_id", "scan_id", "offline"}), oldest first. */
    public synchronized JsonArray badgeScans() {
        JsonArray a = data.getAsJsonArray("scans");
        return a == null ? new JsonArray() : a.deepCopy();
    }

    /** The attendee of the container whose badge or QR code is [code]; 404 when none. */
    private JsonObject scannedUser(long cid, String code) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (code.equals(stringField(u, "scan_id")) && inContainer(u, cid)) {
                return u;
            }
        }
        throw new ApiError(404, "Unknown code");
    }

    /**
     * GET containers/{cid}/scans/{code}: who the code stands for; POST containers/{cid}/scans
     * {"scan_id", "offline"}: records the scan; POST containers/{cid}/sessions/{sid}/scans {"code",
     * "scanned_at"}: checks the attendee in (409 when not registered for the session).
     */
    private synchronized Reply scans(HttpExchange ex, String method, JsonObject user, String[] parts) throws IOException {
        long cid = Long.parseLong(parts[1]);
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not an attendee of this event");
        }
        if (parts.length == 3) {
            allow(ex, method, "POST");
            JsonObject body = readBody(ex);
            JsonObject scanned = scannedUser(cid, Objects.requireNonNullElse(stringField(body, "scan_id"), ""));
            JsonObject scan = new JsonObject();
            scan.add("user_id", user.get("id"));
            scan.addProperty("container_id", cid);
            scan.add("scan_id", scanned.get("scan_id"));
            scan.addProperty("offline", body.has("offline") && body.get("offline").getAsBoolean());
            if (!data.has("scans")) {
                data.add("scans", new JsonArray());
            }
            data.getAsJsonArray("scans").add(scan);
            return Reply.ok(new JsonObject());
        }
        if (parts.length == 4) {
            allow(ex, method, "GET");
            JsonObject scanned = scannedUser(cid, URLDecoder.decode(parts[3], StandardCharsets.UTF_8));
            JsonObject thing = new JsonObject();
            thing.add("thing_id", scanned.get("id"));
            thing.addProperty("name", userName(scanned.get("id").getAsLong()));
            JsonArray things = new JsonArray();
            things.add(thing);
            JsonObject o = new JsonObject();
            o.add("scan_id", scanned.get("scan_id"));
            o.add("things", things);
            return Reply.ok(o);
        }
        allow(ex, method, "POST");
        JsonObject body = readBody(ex);
        longField(body, "scanned_at");
        JsonObject session = findSession(parts[3]);
        if (session == null) {
            throw new ApiError(404, "Session not found");
        }
        JsonObject scanned = scannedUser(cid, Objects.requireNonNullElse(stringField(body, "code"), ""));
        boolean registered = false;
        for (JsonElement id : session.has("attendee_ids") ? session.getAsJsonArray("attendee_ids") : new JsonArray()) {
            registered |= id.getAsLong() == scanned.get("id").getAsLong();
        }
        if (!registered) {
            throw new ApiError(409, userName(scanned.get("id").getAsLong()) + " is not registered for " + session.get("name").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", userName(scanned.get("id").getAsLong()));
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- event-programme filters

    /** The raw query of the request being answered (repeated filter[key] parameters). */
    private final ThreadLocal<String> rawQuery = new ThreadLocal<>();

    /** The seed's event_program_filters of container [cid]: {container_id, key, name, type, field}. */
    private java.util.List<JsonObject> programFilters(long cid) {
        java.util.List<JsonObject> result = new java.util.ArrayList<>();
        JsonArray all = data.getAsJsonArray("event_program_filters");
        for (JsonElement e : all == null ? new JsonArray() : all) {
            if (e.getAsJsonObject().get("container_id").getAsLong() == cid) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    /** The distinct values of [filter]'s session field in container [cid], sorted, containing [search] when given. */
    private java.util.List<String> programFilterValues(JsonObject filter, long cid, String search) {
        java.util.TreeSet<String> values = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonElement e : sessions()) {
            JsonObject s = e.getAsJsonObject();
            String v = stringField(s, filter.get("field").getAsString());
            if (s.get("container_id").getAsLong() == cid && v != null
                    && (search == null || v.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))) {
                values.add(v);
            }
        }
        return new java.util.ArrayList<>(values);
    }

    private static JsonArray filterValueArray(java.util.List<String> values) {
        JsonArray list = new JsonArray();
        for (String v : values) {
            JsonObject o = new JsonObject();
            o.addProperty("value", v);
            o.addProperty("value_id", v);
            o.addProperty("is_leaf", true);
            list.add(o);
        }
        return list;
    }

    /**
     * GET containers/{cid}/event-program/filters?limit&page: a page (from 1) of the programme's root
     * filters, each with its first [limit] values; GET .../filters/{key}/values?limit&last_value&search:
     * the values of one, those after last_value and holding search.
     */
    private Reply eventProgramFilters(JsonObject user, String[] parts, Map<String, String> query) {
        long cid = Long.parseLong(parts[1]);
        if (findContainer(parts[1]) == null) {
            throw new ApiError(404, "Container not found");
        }
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
        java.util.List<JsonObject> filters = programFilters(cid);
        JsonArray list = new JsonArray();
        if (parts.length == 4) {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            for (JsonObject f : filters.subList(Math.min(filters.size(), (page - 1) * limit), Math.min(filters.size(), page * limit))) {
                JsonObject o = new JsonObject();
                o.add("name", f.get("name"));
                o.add("key", f.get("key"));
                o.add("type", f.get("type"));
                java.util.List<String> values = programFilterValues(f, cid, null);
                o.add("values", filterValueArray(values.subList(0, Math.min(limit, values.size()))));
                list.add(o);
            }
            return Reply.ok(list);
        }
        JsonObject filter = filters.stream().filter(f -> f.get("key").getAsString().equals(parts[4])).findFirst()
                .orElseThrow(() -> new ApiError(404, "Filter not found"));
        String last = query.get("last_value");
        java.util.List<String> values = programFilterValues(filter, cid, query.get("search"));
        values.removeIf(v -> last != null && String.CASE_INSENSITIVE_ORDER.compare(v, last) <= 0);
        return Reply.ok(filterValueArray(values.subList(0, Math.min(limit, values.size()))));
    }

    /** The request's filter[key] parameters (repeated) by key. */
    private Map<String, java.util.Set<String>> requestFilters() {
        Map<String, java.util.Set<String>> wanted = new HashMap<>();
        String raw = rawQuery.get();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String k = URLDecoder.decode(pair.substring(0, Math.max(0, pair.indexOf('='))), StandardCharsets.UTF_8);
            if (k.startsWith("filter[") && k.endsWith("]")) {
                wanted.computeIfAbsent(k.substring(7, k.length() - 1), x -> new java.util.HashSet<>())
                        .add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
        }
        return wanted;
    }

    /** Whether session [s] holds, for each root filter of the request (filter[key], repeated), one of its values. */
    private boolean matchesProgramFilters(JsonObject s, long cid) {
        Map<String, java.util.Set<String>> wanted = requestFilters();
        for (JsonObject f : programFilters(cid)) {
            java.util.Set<String> values = wanted.get(f.get("key").getAsString());
            if (values != null && !values.contains(stringField(s, f.get("field").getAsString()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * GET containers/{cid}/lists/filters?context_id&list&limit: the root filters of the native list
     * context_id (the seed's native_list_filters), each with its values (those of the list's things'
     * field of that key); GET .../filters/{key}/values?context_id&search&last_value&limit: the values
     * of one, those after last_value and holding search.
     */
    private Reply nativeListFilters(JsonObject user, String[] parts, Map<String, String> query) {
        long cid = Long.parseLong(parts[1]);
        if (!inContainer(user, cid)) {
            throw new ApiError(403, "Not a member of this container");
        }
        JsonObject lists = data.getAsJsonObject("native_lists");
        String listId = require(query, "context_id");
        JsonElement found = lists == null ? null : lists.get(listId);
        if (found == null || found.getAsJsonObject().get("container_id").getAsLong() != cid) {
            throw new ApiError(404, "List not found");
        }
        JsonObject all = data.getAsJsonObject("native_list_filters");
        JsonArray filters = all == null || !all.has(listId) ? new JsonArray() : all.getAsJsonArray(listId);
        int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
        JsonArray list = new JsonArray();
        for (JsonElement e : filters) {
            JsonObject f = e.getAsJsonObject();
            java.util.TreeSet<String> values = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (JsonElement t : found.getAsJsonObject().getAsJsonArray("things")) {
                JsonObject fields = t.getAsJsonObject().has("fields") ? t.getAsJsonObject().getAsJsonObject("fields") : new JsonObject();
                String v = stringField(fields, f.get("key").getAsString());
                String search = query.get("search");
                if (v != null && (search == null || v.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))
                        && (query.get("last_value") == null || String.CASE_INSENSITIVE_ORDER.compare(v, query.get("last_value")) > 0)) {
                    values.add(v);
                }
            }
            JsonArray shown = filterValueArray(new java.util.ArrayList<>(values).subList(0, Math.min(limit, values.size())));
            if (parts.length == 6 && parts[4].equals(f.get("key").getAsString())) {
                return Reply.ok(shown);
            }
            JsonObject o = new JsonObject();
            o.add("name", f.get("name"));
            o.add("key", f.get("key"));
            o.addProperty("type", "list");
            o.addProperty("is_default_filter", f.has("is_default_filter") && f.get("is_default_filter").getAsBoolean());
            o.add("values", shown);
            list.add(o);
        }
        if (parts.length == 6) {
            throw new ApiError(404, "Filter not found");
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- lead notes: teams, their notes and lead scores
    // (seed "teams" {id, container_id, token, members [{user_id, name, event [{event_id, event_container_id,
    // event_thing_id}]}]}, "team_contacts" {team_id, contact_id, contact_thing_id, event_id, score},
    // "team_events" {id, team_id, contact_id, event_id, type, content, created_at (epoch s), author_id, deleted})

    private Reply teams(HttpExchange ex, String method, JsonObject user, String[] parts, Map<String, String> query) throws IOException {
        long me = user.get("id").getAsLong();
        for (String key : new String[] {"teams", "team_contacts", "team_events"}) {
            if (!data.has(key)) {
                data.add(key, new JsonArray());
            }
        }
        if (parts.length == 2) { // GET teams/token?container_id: the user's token of the container's team
            allow(ex, method, "GET");
            JsonObject team = myTeam(me, Long.parseLong(require(query, "container_id")));
            if (team == null) {
                throw new ApiError(404, "Not in a team of this container");
            }
            JsonObject o = new JsonObject();
            o.add("team_user_token", team.get("token"));
            return Reply.ok(o);
        }
        if (parts.length == 1) { // GET teams?container_id&team_user_token
            allow(ex, method, "GET");
            JsonObject team = myTeam(me, Long.parseLong(require(query, "container_id")));
            JsonArray result = new JsonArray();
            if (team != null && team.get("token").getAsString().equals(require(query, "team_user_token"))) {
                JsonObject t = new JsonObject();
                t.add("id", team.get("id"));
                t.add("members", team.get("members"));
                result.add(t);
            }
            return Reply.ok(result);
        }
        long teamId = Long.parseLong(parts[1]);
        JsonObject team = null;
        for (JsonElement e : data.getAsJsonArray("teams")) {
            if (e.getAsJsonObject().get("id").getAsLong() == teamId && isMember(e.getAsJsonObject(), me)) {
                team = e.getAsJsonObject();
            }
        }
        if (team == null) {
            throw new ApiError(403, "Not a member of this team");
        }
        JsonArray contacts = data.getAsJsonArray("team_contacts");
        JsonArray events = data.getAsJsonArray("team_events");
        switch (parts[2]) {
            case "contact": { // the team's contact record of a thing, made on first look
                allow(ex, method, "GET");
                long thing = Long.parseLong(require(query, "contact_thing_id"));
                if (findUser(thing) == null || !inContainer(findUser(thing), team.get("container_id").getAsLong())) {
                    throw new ApiError(404, "No such contact");
                }
                JsonObject contact = null;
                long nextId = 1;
                for (JsonElement e : contacts) {
                    JsonObject c = e.getAsJsonObject();
                    nextId = Math.max(nextId, c.get("contact_id").getAsLong() + 1);
                    if (c.get("team_id").getAsLong() == teamId && c.get("contact_thing_id").getAsLong() == thing) {
                        contact = c;
                    }
                }
                if (contact == null) {
                    contact = new JsonObject();
                    contact.addProperty("team_id", teamId);
                    contact.addProperty("contact_id", nextId);
                    contact.addProperty("contact_thing_id", thing);
                    contact.addProperty("event_id", Long.parseLong(require(query, "event_id")));
                    contact.addProperty("score", 0);
                    contacts.add(contact);
                }
                JsonObject o = new JsonObject();
                o.add("contact_id", contact.get("contact_id"));
                o.addProperty("is_contact", 1);
                o.add("current_score", contact.get("score"));
                return Reply.ok(o);
            }
            case "events": {
                if (parts.length == 4) { // PUT teams/{id}/events/{eid}: the note is removed
                    allow(ex, method, "PUT");
                    for (JsonElement e : events) {
                        JsonObject ev = e.getAsJsonObject();
                        if (ev.get("id").getAsLong() == Long.parseLong(parts[3]) && ev.get("team_id").getAsLong() == teamId) {
                            ev.addProperty("deleted", true);
                            return Reply.ok(new JsonObject());
                        }
                    }
                    throw new ApiError(404, "No such team event");
                }
                allow(ex, method, "GET"); // the contact's history, newest first, a page at a time
                long contactId = Long.parseLong(require(query, "contact_id"));
                int page = Integer.parseInt(query.getOrDefault("page", "1"));
                int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
                java.util.List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonElement e : events) {
                    JsonObject ev = e.getAsJsonObject();
                    if (ev.get("team_id").getAsLong() == teamId && ev.get("contact_id").getAsLong() == contactId
                            && !(ev.has("deleted") && ev.get("deleted").getAsBoolean())) {
                        JsonObject row = ev.deepCopy();
                        JsonObject author = findUser(ev.get("author_id").getAsLong());
                        row.addProperty("author_name", author == null ? "" : userName(author.get("id").getAsLong()));
                        row.add("author_picture_url", author == null ? null : author.get("picture_url"));
                        rows.add(row);
                    }
                }
                rows.sort((x, y) -> Long.compare(y.get("created_at").getAsLong(), x.get("created_at").getAsLong()));
                JsonArray result = new JsonArray();
                for (int i = Math.max(0, (page - 1) * limit); i < Math.min(rows.size(), page * limit); i++) {
                    result.add(rows.get(i));
                }
                return Reply.ok(result);
            }
            case "notes": {
                allow(ex, method, "POST");
                JsonObject body = readBody(ex);
                String content = stringField(body, "content");
                if (content == null || content.isBlank()) {
                    throw new ApiError(400, "content is required");
                }
                long id = 1;
                for (JsonElement e : events) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
                }
                JsonObject ev = new JsonObject();
                ev.addProperty("id", id);
                ev.addProperty("team_id", teamId);
                ev.addProperty("contact_id", longField(body, "contact_id"));
                ev.addProperty("event_id", longField(body, "event_id"));
                ev.addProperty("type", stringField(body, "type"));
                ev.addProperty("content", content);
                ev.addProperty("created_at", System.currentTimeMillis() / 1000);
                ev.addProperty("author_id", me);
                events.add(ev);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                return Reply.ok(o);
            }
            default: { // scores: the contact's lead score (0 to 5)
                allow(ex, method, "POST");
                JsonObject body = readBody(ex);
                long thing = longField(body, "user_id");
                double points = body.get("points").getAsDouble();
                if (points < 0 || points > 5) {
                    throw new ApiError(400, "points must be 0 to 5");
                }
                for (JsonElement e : contacts) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("team_id").getAsLong() == teamId && c.get("contact_thing_id").getAsLong() == thing) {
                        c.addProperty("score", (int) Math.ceil(points));
                        JsonObject o = new JsonObject();
                        o.addProperty("content", String.valueOf(c.get("score").getAsInt()));
                        return Reply.ok(o);
                    }
                }
                throw new ApiError(404, "No such contact");
            }
        }
    }

    /** The team of the container that the user is a member of, or null. */
    private JsonObject myTeam(long me, long containerId) {
        for (JsonElement e : data.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("container_id").getAsLong() == containerId && isMember(t, me)) {
                return t;
            }
        }
        return null;
    }

    private static boolean isMember(JsonObject team, long me) {
        for (JsonElement m : team.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("user_id").getAsLong() == me) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- scanner, offline scans: the backend back after the app was offline

    /**
     * A backend answering again on [port] after this one was stopped (the app was offline): the same data and the
     * same signed-in sessions, as a backend that stayed up looks to the app once it is online again.
     */
    public synchronized StubBackend startAgain(int port) {
        try {
            StubBackend again = new StubBackend(port, data);
            again.tokens.putAll(tokens);
            return again;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start stub backend: " + e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- native lists: featured things

    /**
     * The featured things of the native list whose URL is "lists/{key}" (seed featured_lists: the
     * native list's id and its things' ids by promotion level): the list's things at the level the
     * app asks for (promotion_level), in a container of the user.
     */
    private Reply featuredThings(JsonObject user, String key, Map<String, String> query) {
        JsonObject featured = data.has("featured_lists") ? data.getAsJsonObject("featured_lists").getAsJsonObject(key) : null;
        JsonObject list = featured == null ? null : data.getAsJsonObject("native_lists").getAsJsonObject(featured.get("list_id").getAsString());
        if (list == null || !inContainer(user, list.get("container_id").getAsLong())) {
            throw new ApiError(404, "List not found");
        }
        JsonArray ids = featured.getAsJsonArray(require(query, "promotion_level"));
        JsonArray result = new JsonArray();
        for (JsonElement t : list.getAsJsonArray("things")) {
            if (ids != null && ids.contains(t.getAsJsonObject().get("id"))) {
                result.add(t.deepCopy());
            }
        }
        return Reply.ok(result);
    }
}
