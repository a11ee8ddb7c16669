/*
 * Stand-in for the school's LMS backend and for the outside hosts the app calls: the device-clock
 * time API (worldtimeapi-like), Doorbell's support API and the document and media files the
 * readers fetch. It is not the real service: a plain in-memory imitation, started on this machine
 * by the tests and by the README's start command, that answers each call the app makes with the
 * JSON shape the app parses. Its data comes from stubs/server/seed.json and lives for one run.
 *
 * Addresses under its base URL (http://127.0.0.1:<port>/):
 *   ws/...           the LMS API            (ConstConfig.prefixLMSURL in the "local" environment)
 *   unified/...      the unified API        (ConstConfig.prefixLMSUnified)
 *   net/...          the uploader           (ConstConfig.getPrefixUploaderManager())
 *   worldtimeapi/... the time API          (ConstConfig.worldTimeApiUrl)
 *   doorbell/api/... Doorbell              (ConstConfig.doorbellApiUrl)
 *   firebase/...     Firebase Remote Config (the stand-in FirebaseRemoteConfig of stubs/libs)
 *   files/...        documents, media and uploaded files
 * The app is pointed at it by the system property ConstConfig.LOCAL_BACKEND_PROPERTY
 * ("brineto.backend.url") holding url(), which selects ConstConfig's "local" environment.
 *
 * Use: BackendStandIn server = BackendStandIn.start(0); server.url(); ... server.stop();
 * Stand-alone: java ... com.brineto.standin.BackendStandIn [port] [seed.json]
 */
package com.brineto.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** Where the seed is read from, relative to the project root unless this property says otherwise. */
    public static final String SEED_PROPERTY = "brineto.backend.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** One call as the handlers see it. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        Integer userId;
        Matcher match;

        Call(String method, String path, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String arg(int group) {
            return match.group(group);
        }

        int intArg(int group) {
            return Integer.parseInt(match.group(group));
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON, or JsonNull for an empty or unreadable body. */
        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                return e == null ? com.google.gson.JsonNull.INSTANCE : e;
            } catch (RuntimeException e) {
                return com.google.gson.JsonNull.INSTANCE;
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String param(String name) {
            return query.get(name);
        }
    }

    /** One answer. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** A JSON string literal, as the backend answers calls that return a single text or URL. */
        static Reply jsonString(String value) {
            return json(200, new com.google.gson.JsonPrimitive(value));
        }

        static Reply ok() {
            return json(200, new JsonObject());
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return json(status, o);
        }
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, Pattern pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.open = open;
            this.handler = handler;
        }
    }

    private HttpServer http;
    private final InetSocketAddress address;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private BackendStandIn(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        address = http.getAddress();
        store = new Store(seed, "http://127.0.0.1:" + address.getPort() + "/");
        new Accounts(store).register(this);
        new Courses(store).register(this);
        new Social(store).register(this);
        new Forum(store).register(this);
        new Messenger(store).register(this);
        new Events(store).register(this);
        new OutsideHosts(store).register(this);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        listen();
    }

    private void listen() {
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on the given port of 127.0.0.1 (0 = any free port) with the default seed. */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port, Path.of(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
    }

    /** Base address, ending with "/", e.g. http://127.0.0.1:41234/ */
    public String url() {
        return store.base;
    }

    /** What the app has sent under that key (devices, reports…), as JSON text. */
    public String received(String key) {
        return store.received(key).toString();
    }

    /** Sets the time API's clock that far from this machine's, as seen from a device whose clock is off. */
    public void setTimeApiOffset(java.time.Duration offset) {
        store.timeApiOffset = offset;
    }

    /** Publishes that Remote Config value (a key's string), as the school's Firebase console would. */
    public void setRemoteConfig(String key, String value) {
        store.seed.getAsJsonObject("remoteConfig").addProperty(key, value);
    }

    /**
     * Stops answering on its address (false: every call is refused and the open connections are
     * closed, as seen from a device whose network is down), or answers there again (true), with
     * the data it holds.
     */
    public synchronized void setReachable(boolean reachable) throws IOException {
        if (reachable == (http != null)) return;
        if (!reachable) {
            http.stop(0);
            http = null;
            return;
        }
        http = HttpServer.create(address, 0);
        listen();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) {
            System.setProperty(SEED_PROPERTY, args[1]);
        }
        BackendStandIn server = start(port);
        System.out.println("Backend stand-in listening on " + server.url());
        System.out.println("Point the app at it with -Dbrineto.backend.url=" + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    // region routing

    /** Registers a call that needs the session token. {x} in the path matches one path segment. */
    void on(String method, String path, Handler handler) {
        add(method, path, false, handler);
    }

    /** Registers a call answered without a token. */
    void open(String method, String path, Handler handler) {
        add(method, path, true, handler);
    }

    private void add(String method, String path, boolean open, Handler handler) {
        String regex = path.replaceAll("\\{[a-zA-Z]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex, Pattern.CASE_INSENSITIVE), open, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String raw = exchange.getRequestURI().getRawPath();
            String path = normalize(URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8));
            Call call = new Call(exchange.getRequestMethod().toUpperCase(), path,
                    parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body);
            synchronized (store) {
                reply = dispatch(call);
            }
            if (reply == null) {
                System.err.println("[BackendStandIn] unknown call: " + call.method + " " + exchange.getRequestURI());
                reply = Reply.error(404, "No resource matches " + call.method + " " + call.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        String bodyText = reply.contentType.startsWith("application/json") || reply.contentType.startsWith("text/")
                ? new String(reply.bytes, StandardCharsets.UTF_8).replace("{base}", store.base) : null;
        byte[] bytes = bodyText != null ? bodyText.getBytes(StandardCharsets.UTF_8) : reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || reply.status == 204;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(Call call) throws Exception {
        String path = call.path;
        // The LMS and unified families share one table; which prefix a caller used does not matter.
        if (path.startsWith("ws/")) {
            path = path.substring(3);
        } else if (path.startsWith("unified/")) {
            path = path.substring(8);
        }
        String method = "HEAD".equals(call.method) ? "GET" : call.method;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            call.match = m;
            if (!route.open) {
                call.userId = store.userForToken(call.headers.getFirst("Authorization"));
                if (call.userId == null) {
                    return Reply.error(401, "Authorization has been denied for this request.");
                }
            }
            return route.handler.handle(call);
        }
        return null;
    }

    /** Drops the leading slash, collapses duplicate slashes (prefix + "/path" gives "//") and the trailing one. */
    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        // A second "?" (a path and a suffix that both carry one) reads as a separator too.
        for (String pair : rawQuery.split("[&?]")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.putIfAbsent(key, value);
        }
        return query;
    }

    // endregion
}
