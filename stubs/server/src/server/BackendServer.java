// Stand-in for the app's own REST backend (the anonymised *.example hosts): a small in-process HTTP
// server on a free loopback port. Requests are routed by their `Controller/action` path segments
// (any host prefix before them is ignored), form / multipart / query fields are merged into
// one parameter map (with name/value pairs after the path's Controller/action), and every reply is the
// app's envelope {"success":1,"msg":"...","list":...}, but for a web page the app opens in a web view.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One endpoint: returns a {@link Reply} or any object, which becomes the envelope's list. */
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** An uploaded file part, kept in memory and served back under files/ID/NAME. */
    static final class Upload {
        String field, filename, contentType, url;
        byte[] data;
    }

    /** One request: its merged fields, its uploads and the server it came to. */
    static final class Req {
        final String method, route;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        byte[] body;
        final boolean multipart;
        final BackendServer srv;

        Req(String method, String route, boolean multipart, BackendServer srv) {
            this.method = method;
            this.route = route;
            this.multipart = multipart;
            this.srv = srv;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Store db() {
            return srv.store;
        }
    }

    /** A reply envelope under construction. */
    static final class Reply {
        int success = 1, http = 200;
        String msg = "success";
        Object list;
        String html; // a web page, sent as it is in place of the envelope
        final Map<String, Object> extra = new LinkedHashMap<>();

        Reply with(String k, Object v) {
            extra.put(k, v);
            return this;
        }
    }

    static Reply ok(Object list) {
        Reply r = new Reply();
        r.list = list;
        return r;
    }

    static Reply ok(Object list, String msg) {
        Reply r = ok(list);
        r.msg = msg;
        return r;
    }

    static Reply fail(String msg) {
        return fail(0, msg);
    }

    static Reply fail(int code, String msg) {
        Reply r = new Reply();
        r.success = code;
        r.msg = msg;
        return r;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> unhandled = Collections.synchronizedList(new ArrayList<>());
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;
    private String base;

    private BackendServer() {
        AccountApi.register(this);
        CatalogApi.register(this);
        JobsApi.register(this);
        SeekerJobsApi.register(this);
        VideoApi.register(this);
        HomeApi.register(this);
        ChatApi.register(this);
        ResumeApi.register(this);
        EmployerApi.register(this);
        BrowseApi.register(this);
        PropsApi.register(this);
    }

    /** Starts a new server with an empty store on a free loopback port. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot bind", e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        AccountApi.seed(s);
        return s;
    }

    public String baseUrl() {
        return base;
    }

    public Store store() {
        return store;
    }

    /** Paths that reached no handler, as "METHOD path", for tests and for finding gaps. */
    public List<String> unhandled() {
        synchronized (unhandled) {
            return new ArrayList<>(unhandled);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void route(String controllerAction, Handler h) {
        routes.put(controllerAction.toLowerCase(Locale.ROOT), h);
    }

    /** Turns a stored or data-file path into a URL on this server; full URLs stay as they are. */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path == null ? "" : path;
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    // ------------------------------------------------------------------ dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            // A request target starting with "//" (the app writes some URLs with a double
            // slash) is parsed as an authority; put it back into the path.
            java.net.URI uri = ex.getRequestURI();
            String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + (uri.getRawPath() == null ? "" : uri.getRawPath());
            List<String> segs = new ArrayList<>();
            for (String seg : raw.split("/")) {
                String d = decode(seg.replace("+", "%2B")).trim();
                if (!d.isEmpty()) segs.add(d);
            }
            if (segs.size() >= 2 && (segs.get(0).equals("files") || segs.get(0).equals("static"))) {
                serveFile(ex, segs);
                return;
            }
            // The rightmost "Controller/action" pair that names a handler wins, so host prefixes
            // and trailing path parameters (user_carousel_list/return_activity/1) both work.
            Handler h = null;
            String route = null;
            int at = 0;
            for (int i = segs.size() - 2; i >= 0 && h == null; i--) {
                String key = (segs.get(i) + "/" + segs.get(i + 1)).toLowerCase(Locale.ROOT);
                h = routes.get(key);
                if (h != null) {
                    route = segs.get(i) + "/" + segs.get(i + 1);
                    at = i;
                }
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/");
            Req q = new Req(ex.getRequestMethod(), route, multipart, this);
            parseQuery(ex.getRequestURI().getRawQuery(), q.p);
            parseBody(ct, q.body = readAll(ex.getRequestBody()), q);
            for (int i = at + 2; h != null && i + 1 < segs.size(); i += 2) put(q.p, segs.get(i), segs.get(i + 1)); // trailing name/value pairs are fields
            // The Aliyun VOD OpenAPI (VideoApi) is called on "/" with its action in the query.
            if (h == null && segs.isEmpty() && q.has("Action")) h = routes.get(("vod/" + q.s("Action")).toLowerCase(Locale.ROOT));
            for (String k : new String[]{"user_id", "company_id", "X-Upload-Auth"}) {
                String hv = ex.getRequestHeaders().getFirst(k);
                if (!q.has(k) && hv != null) q.p.put(k, hv);
            }
            Reply r;
            if (h == null) {
                unhandled.add(ex.getRequestMethod() + " " + raw);
                if (Boolean.getBoolean("backend.log")) System.err.println("[backend] no handler: " + raw);
                // 200 with success 0, like any refused request, so a client without an error
                // handler sees a failed reply rather than an exception.
                r = fail("no such endpoint: " + String.join("/", segs));
            } else {
                synchronized (store) {
                    r = blocked(q);
                    if (r == null) {
                        Object o = h.handle(q);
                        r = o instanceof Reply ? (Reply) o : ok(o);
                    }
                }
            }
            if (Boolean.getBoolean("backend.log"))
                System.err.println("[backend] " + ex.getRequestMethod() + " " + raw + " " + q.p.keySet() + " -> " + r.success);
            if (r.html != null) send(ex, r.http, r.html, "text/html; charset=utf-8");
            else send(ex, r.http, envelope(r));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(fail("server error: " + e)));
        } finally {
            ex.close();
        }
    }

    /** An account the store has blocked gets success 8 on everything but the appeal form. */
    private Reply blocked(Req q) {
        if ("UCenter/appeal".equalsIgnoreCase(q.route)) return null;
        if (store.isBlocked(q.s("user_id"), q.s("company_id"))) return fail(8, "账号已被封禁");
        return null;
    }

    private static String envelope(Reply r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", r.success);
        m.put("msg", r.msg);
        if (r.success != 1) m.put("error", r.msg);
        m.putAll(r.extra);
        if (r.list != null) m.put("list", r.list);
        return GSON.toJson(m);
    }

    private void serveFile(HttpExchange ex, List<String> segs) throws IOException {
        byte[] data = null;
        String type = "application/octet-stream";
        if (segs.get(0).equals("files")) {
            Upload u = store.file(segs.get(1));
            if (u != null) {
                data = u.data;
                if (u.contentType != null) type = u.contentType;
            }
        } else {
            Path f = Store.dataDir().resolve("static").resolve(segs.get(segs.size() - 1)).normalize();
            if (f.startsWith(Store.dataDir()) && Files.isRegularFile(f)) data = Files.readAllBytes(f);
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
        ex.close();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, json, "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ------------------------------------------------------------------ parsing

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            put(into, decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /**
     * The first non-empty value of a repeated field wins: callers' own fields come before the
     * interceptors' (which skip user_id / company_id only when the caller's is non-empty).
     */
    private static void put(Map<String, String> into, String k, String v) {
        String old = into.get(k);
        if (old == null || old.trim().isEmpty()) into.put(k, v);
    }

    private void parseBody(String ct, byte[] body, Req q) {
        if (body.length == 0 || ct != null && ct.matches("(?i)(video|image|audio)/.*")) return; // a raw file upload
        if (q.multipart) parseMultipart(ct, body, q);
        else parseQuery(new String(body, StandardCharsets.UTF_8), q.p);
    }

    /** Splits a multipart body; text parts become fields, file parts are stored and their URL is the field. */
    private void parseMultipart(String ct, byte[] body, Req q) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!b.find()) return;
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the string split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.startsWith("\r\n")) continue;
            String head = new String(part.substring(2, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2)); // CRLF before the delimiter
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name == null) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                put(q.p, name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                Upload u = new Upload();
                u.field = name;
                u.filename = filename;
                Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                u.contentType = t.find() ? t.group(1) : null;
                u.data = bytes;
                store.putFile(u, base);
                q.files.put(name, u);
                q.p.put(name, u.url);
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Runs the server by hand: prints its base URL and serves until killed. Optional arg: port. */
    public static void main(String[] args) throws InterruptedException {
        System.setProperty("backend.log", "true");
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.baseUrl() + " (data: " + Store.dataDir() + ")");
        Thread.currentThread().join();
    }
}
