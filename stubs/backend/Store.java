// Stands in for the app's backend: its in-memory data, seeded at start from stubs/seed.json
// (one top-level key per area, each holding named tables of rows), plus bearer tokens,
// uploaded files, and the list helpers (filters, ownership, cursor and page paging).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> seedFiles = new HashSet<>();

    /** Loads the seed; "{server}" in any seed string becomes the server's base URL. */
    void load(String baseUrl) throws IOException {
        String raw = readSeed().replace("{server}", baseUrl);
        JsonObject seed = JsonParser.parseString(raw).getAsJsonObject();
        for (Map.Entry<String, JsonElement> area : seed.entrySet()) {
            for (Map.Entry<String, JsonElement> table : area.getValue().getAsJsonObject().entrySet()) {
                if (tables.containsKey(table.getKey())) {
                    throw new IllegalStateException("seed table defined twice: " + table.getKey());
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : table.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(table.getKey(), rows);
            }
        }
        collectFiles(seed, baseUrl + "/storage/");
    }

    private static String readSeed() throws IOException {
        Path file = Paths.get("stubs", "seed.json");
        if (Files.exists(file)) return Files.readString(file, StandardCharsets.UTF_8);
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("stubs/seed.json not found (run from the project folder)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Every seed string that names a file (relative path or {server}/storage/ URL) is served. */
    private void collectFiles(JsonElement e, String storageUrl) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> collectFiles(en.getValue(), storageUrl));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collectFiles(x, storageUrl));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith(storageUrl)) s = s.substring(storageUrl.length());
            if (s.startsWith("/storage/")) s = s.substring(9);
            if (!s.contains("://") && s.matches("[\\w./-]+\\.\\w{2,4}")) seedFiles.add(s);
        }
    }

    // ---- tables ----

    /** The live rows of a table (an empty table is created on first use). */
    public List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public JsonObject find(String table, long id) {
        for (JsonObject row : all(table)) {
            if (row.has("id") && row.get("id").getAsLong() == id) return row;
        }
        return null;
    }

    /** The row with this id; 404 when there is none. */
    public JsonObject get(String table, long id) {
        JsonObject row = find(table, id);
        if (row == null) throw HttpError.notFound();
        return row;
    }

    /** Adds the row with the next free id and created_at/updated_at stamps; returns it. */
    public JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : all(table)) max = Math.max(max, r.get("id").getAsLong());
        row.addProperty("id", max + 1);
        if (!row.has("created_at")) row.addProperty("created_at", now());
        row.addProperty("updated_at", now());
        all(table).add(row);
        return row;
    }

    public void remove(String table, long id) {
        all(table).remove(get(table, id));
    }

    /** Rows matching a test, in table order. */
    public List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).collect(Collectors.toList());
    }

    /** True when value is null (no filter asked) or the row's key has that value (compared as text). */
    public static boolean matches(JsonObject row, String key, Object value) {
        if (value == null) return true;
        JsonElement e = row.get(key);
        return e != null && !e.isJsonNull() && e.getAsString().equals(String.valueOf(value));
    }

    /** Rows whose key has that value (all rows when value is null). */
    public List<JsonObject> where(String table, String key, Object value) {
        return filter(table, r -> matches(r, key, value));
    }

    /** The user's own rows (key "user_id"). */
    public List<JsonObject> owned(String table, long userId) {
        return where(table, "user_id", userId);
    }

    /** The user's own row with this id; 404 when missing or someone else's. */
    public JsonObject getOwned(String table, long id, long userId) {
        JsonObject row = get(table, id);
        if (!matches(row, "user_id", userId)) throw HttpError.notFound();
        return row;
    }

    // ---- tokens ----

    public String issueToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public void revokeToken(String token) { tokens.remove(token); }

    JsonObject userForToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    // ---- files under /storage/ ----

    /** Keeps an uploaded file; returns its path under /storage/ (e.g. "uploads/3/scan.pdf"). */
    public String saveUpload(Req.Upload upload) {
        String name = upload.filename.replaceAll("[^\\w.-]", "_");
        String path = "uploads/" + (uploads.size() + 1) + "/" + (name.isEmpty() ? "file" : name);
        uploads.put(path, upload.bytes);
        return path;
    }

    byte[] file(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        return seedFiles.contains(path) ? Placeholder.bytes(path) : null;
    }

    // ---- answers ----

    public static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** {"data": value} */
    public static JsonObject data(Object value) {
        JsonObject o = new JsonObject();
        o.add("data", StubServer.GSON.toJsonTree(value));
        return o;
    }

    /** Cursor paging: {"data": [...], "meta": {next_cursor, count, total}}; the cursor is an offset. */
    public static JsonObject byCursor(List<JsonObject> items, String cursor, int limit) {
        int from;
        try {
            from = cursor == null ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            throw HttpError.invalid("cursor", "المؤشر غير صالح.");
        }
        if (limit < 1) limit = 20;
        int to = Math.min(items.size(), Math.max(0, from) + limit);
        List<JsonObject> page = items.subList(Math.min(Math.max(0, from), to), to);
        JsonObject out = data(page);
        JsonObject meta = new JsonObject();
        meta.addProperty("next_cursor", to < items.size() ? String.valueOf(to) : null);
        meta.addProperty("count", page.size());
        meta.addProperty("total", items.size());
        out.add("meta", meta);
        return out;
    }

    /** Page paging: {"data": [...], "meta": {current_page, per_page, total, last_page}}. */
    public static JsonObject byPage(List<JsonObject> items, int page, int perPage) {
        if (perPage < 1) perPage = 20;
        int lastPage = Math.max(1, (items.size() + perPage - 1) / perPage);
        page = Math.max(1, page);
        int from = Math.min(items.size(), (page - 1) * perPage);
        int to = Math.min(items.size(), from + perPage);
        JsonObject out = data(items.subList(from, to));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("per_page", perPage);
        meta.addProperty("total", items.size());
        meta.addProperty("last_page", lastPage);
        out.add("meta", meta);
        return out;
    }

    /** A copy of the row without the given keys (for answers that must not show them). */
    public static JsonObject without(JsonObject row, String... keys) {
        JsonObject copy = row.deepCopy();
        for (String k : keys) copy.remove(k);
        return copy;
    }
}
