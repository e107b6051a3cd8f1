// Stands in for the app's backend (no real server exists here): a small HTTP server on 127.0.0.1
// that answers the REST calls ApiService declares, under /api/v1/, and serves /storage/ files.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class StubServer {

    /** One endpoint's work: returns the value to send as JSON (200), or a Reply for another status. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A JSON answer with a status other than 200. */
    public static final class Reply {
        final int status;
        final Object body;
        public Reply(int status, Object body) { this.status = status; this.body = body; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store = new Store();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/v1/", this::api);
        http.createContext("/storage/", this::storage);
        http.createContext("/", ex -> send(ex, 404, message("غير موجود")));
        store.load(baseUrl());
        registerAreas();
    }

    /** Each area adds its endpoints in its own file: one line per area. */
    private void registerAreas() {
        AccountsApi.register(this);
        CatalogApi.register(this);
        MedLibraryApi.register(this);
        SupportApi.register(this);
        StudyPlanApi.register(this);
        PagesApi.register(this);
        BannersApi.register(this);
    }

    public StubServer start() { http.start(); return this; }

    public void stop() { http.stop(0); }

    /** e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void get(String path, Handler h) { routes.add(new Route("GET", path, h)); }
    public void post(String path, Handler h) { routes.add(new Route("POST", path, h)); }
    public void put(String path, Handler h) { routes.add(new Route("PUT", path, h)); }
    public void delete(String path, Handler h) { routes.add(new Route("DELETE", path, h)); }

    public static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring("/api/v1/".length());
        String verb = ex.getRequestMethod();
        int status = 200;
        Object body;
        try {
            synchronized (store) {
                body = route(verb, path, ex);
            }
            if (body instanceof Reply) {
                status = ((Reply) body).status;
                body = ((Reply) body).body;
            }
        } catch (HttpError e) {
            status = e.status;
            body = e.toJson();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = message("خطأ في الخادم: " + e);
        }
        send(ex, status, body);
    }

    private Object route(String verb, String path, HttpExchange ex) throws Exception {
        String[] parts = split(path);
        boolean pathKnown = false;
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            Map<String, String> params = r.match(parts);
            if (params == null) continue;
            pathKnown = true;
            // A literal segment beats a {param} (e.g. "complaints/stats" over "complaints/{id}").
            if (r.verb.equals(verb) && (best == null || params.size() < bestParams.size())) {
                best = r;
                bestParams = params;
            }
        }
        if (best != null) return best.handler.handle(new Req(this, ex, bestParams));
        throw pathKnown ? new HttpError(405, "الطريقة غير مسموحة") : HttpError.notFound();
    }

    private void storage(HttpExchange ex) throws IOException {
        String rel = ex.getRequestURI().getPath().substring("/storage/".length());
        byte[] bytes;
        synchronized (store) {
            bytes = store.file(rel);
        }
        if (bytes == null) {
            send(ex, 404, message("الملف غير موجود"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", Placeholder.contentType(rel));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private static final class Route {
        final String verb;
        final String[] parts;
        final Handler handler;

        Route(String verb, String pattern, Handler handler) {
            this.verb = verb;
            this.parts = split(pattern);
            this.handler = handler;
        }

        /** Path parameters ({id} → value) when the path fits this route, else null. */
        Map<String, String> match(String[] actual) {
            if (actual.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String seg = Req.decode(actual[i]);
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), seg);
                } else if (!parts[i].equals(seg)) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Runs the stand-in alone: args[0] is the port (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port).start();
        System.out.println("Backend stand-in listening on " + server.baseUrl() + "/api/v1/");
        new CountDownLatch(1).await();
    }
}
