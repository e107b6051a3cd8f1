// Stands in for the app's backend: one incoming request (path and query parameters, a JSON,
// url-encoded or multipart body, and the bearer token's user).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final StubServer server;
    public final Store store;
    private final HttpExchange ex;
    private final Map<String, String> params;
    private final Map<String, List<String>> query = new HashMap<>();
    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private JsonObject json = new JsonObject();

    Req(StubServer server, HttpExchange ex, Map<String, String> params) throws IOException {
        this.server = server;
        this.store = server.store;
        this.ex = ex;
        this.params = params;
        parseForm(ex.getRequestURI().getRawQuery(), query);
        readBody();
    }

    // ---- path and query ----

    public String param(String name) { return params.get(name); }

    /** A numeric path parameter; anything else is an unknown id (404). */
    public long id(String name) {
        try {
            return Long.parseLong(params.get(name));
        } catch (NumberFormatException e) {
            throw HttpError.notFound();
        }
    }

    /** The {id} path parameter, once a row with that id is in table (404 otherwise). */
    public long existingId(String table) {
        long id = id("id");
        store.get(table, id);
        return id;
    }

    /** First value of a query parameter (also matches "name[]"), or null when absent or blank. */
    public String query(String name) {
        List<String> all = queries(name);
        return all.isEmpty() || all.get(0).isEmpty() ? null : all.get(0);
    }

    public List<String> queries(String name) {
        List<String> all = new ArrayList<>(query.getOrDefault(name, List.of()));
        all.addAll(query.getOrDefault(name + "[]", List.of()));
        return all;
    }

    public Integer queryInt(String name, Integer fallback) {
        String v = query(name);
        if (v == null) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw HttpError.invalid(name, "يجب أن تكون قيمة " + name + " رقمًا.");
        }
    }

    public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    public String remoteIp() { return ex.getRemoteAddress().getAddress().getHostAddress(); }

    // ---- body ----

    /** The JSON body (an empty object when the body is not a JSON object). */
    public JsonObject json() { return json; }

    /** A body field from JSON, url-encoded or multipart text parts; null when absent, JSON null or blank. */
    public String field(String name) {
        String v = fields.get(name);
        if (v == null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v == null || v.trim().isEmpty() ? null : v;
    }

    /** A numeric body field, null when absent; a non-number answers 422 for that field. */
    public Long longField(String name) {
        String v = field(name);
        if (v == null) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw HttpError.invalid(name, "يجب أن تكون قيمة " + name + " رقمًا.");
        }
    }

    public Upload file(String name) { return files.get(name); }

    // ---- auth ----

    public String token() {
        String h = header("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String t = h.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    /** The bearer token's user, or null without a known token. */
    public JsonObject userOrNull() {
        String t = token();
        return t == null ? null : store.userForToken(t);
    }

    /** The bearer token's user; a missing or unknown token answers 401. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new HttpError(401, "Unauthenticated.");
        return u;
    }

    public long userId() { return user().get("id").getAsLong(); }

    // ---- parsing ----

    private void readBody() throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) return;
        String type = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, boundary(header("Content-Type")));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> form = new HashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), form);
            form.forEach((k, v) -> fields.put(k, v.get(0)));
        } else {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new HttpError(400, "JSON غير صالح");
            }
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) return p.substring(9).replace("\"", "");
        }
        throw new HttpError(400, "multipart بلا boundary");
    }

    /** Splits the body on the boundary; Latin-1 keeps every byte as one char. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = null, filename = null, ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                String fn = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                files.put(name, new Upload(fn, ctype, bytes));
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
