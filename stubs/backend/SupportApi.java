// Stands in for the app's backend: the user's complaints (list with filters, details, create,
// edit, delete), student requests (list, details, create, edit, close) and notifications (list,
// details, mark read, mark all read, delete).
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SupportApi {

    private SupportApi() {}

    /** The values the app's arrays (arrays_support.xml) send. */
    private static final Set<String> COMPLAINT_TYPES = Set.of("content", "technical", "subscription", "other");
    private static final Set<String> SEVERITIES = Set.of("low", "medium", "high");
    private static final Set<String> CATEGORIES = Set.of("academic", "administrative", "technical", "other");
    private static final Set<String> PRIORITIES = Set.of("low", "normal", "high");

    static void register(StubServer s) {
        // ---- complaints ----
        s.get("complaints", r -> {
            long me = r.userId();
            String q = r.query("q");
            List<JsonObject> rows = newestFirst(r.store.filter("complaints", c -> Store.matches(c, "user_id", me)
                    && Store.matches(c, "status", r.query("status"))
                    && Store.matches(c, "severity", r.query("severity"))
                    && Store.matches(c, "type", r.query("type"))
                    && (contains(c, "subject", q) || contains(c, "body", q))));
            rows.replaceAll(c -> complaintView(r, c));
            return Store.byCursor(rows, r.query("cursor"), r.queryInt("per_page", 20));
        });
        s.get("complaints/{id}", r -> Store.data(complaintView(r, r.store.getOwned("complaints", r.id("id"), r.userId()))));
        s.post("complaints", r -> {
            long me = r.userId();
            HttpError.Fields f = new HttpError.Fields();
            f.required(r, "subject", "الموضوع مطلوب.");
            f.required(r, "body", "الوصف مطلوب.");
            oneOf(f, r, "type", COMPLAINT_TYPES);
            oneOf(f, r, "severity", SEVERITIES);
            f.check();
            JsonObject c = new JsonObject();
            c.addProperty("user_id", me);
            for (String k : new String[]{"type", "subject", "body", "severity", "target_type", "target_id"}) {
                c.addProperty(k, r.field(k));
            }
            c.addProperty("status", "open");
            attach(r, c);
            return new StubServer.Reply(201, Store.data(complaintView(r, r.store.insert("complaints", c))));
        });
        s.put("complaints/{id}", r -> {
            JsonObject c = r.store.getOwned("complaints", r.id("id"), r.userId());
            JsonObject in = r.json();
            if (in.has("body") && r.field("body") == null) throw HttpError.invalid("body", "الوصف مطلوب.");
            if (r.field("body") != null) c.addProperty("body", r.field("body"));
            if (in.has("close") && !in.get("close").isJsonNull()) {
                c.addProperty("status", in.get("close").getAsBoolean() ? "closed" : "open");
            }
            c.addProperty("updated_at", Store.now());
            return Store.data(complaintView(r, c));
        });
        s.post("complaints/{id}", r -> {
            JsonObject c = r.store.getOwned("complaints", r.id("id"), r.userId());
            if (r.field("body") == null) throw HttpError.invalid("body", "الوصف مطلوب.");
            c.addProperty("body", r.field("body"));
            attach(r, c);
            c.addProperty("updated_at", Store.now());
            return Store.data(complaintView(r, c));
        });
        s.delete("complaints/{id}", r -> {
            JsonObject c = r.store.getOwned("complaints", r.id("id"), r.userId());
            r.store.remove("complaints", c.get("id").getAsLong());
            return StubServer.message("تم الحذف.");
        });

        // ---- student requests ----
        s.get("student-requests", r -> {
            long me = r.userId();
            String q = r.query("q");
            List<JsonObject> rows = newestFirst(r.store.filter("student_requests", x -> Store.matches(x, "user_id", me)
                    && (contains(x, "title", q) || contains(x, "body", q))));
            rows.replaceAll(x -> Store.without(x, "user_id"));
            return Store.byCursor(rows, r.query("cursor"), r.queryInt("per_page", 20));
        });
        s.get("student-requests/{id}", r -> Store.data(Store.without(
                r.store.getOwned("student_requests", r.id("id"), r.userId()), "user_id")));
        s.post("student-requests", r -> {
            long me = r.userId();
            HttpError.Fields f = new HttpError.Fields();
            oneOf(f, r, "category", CATEGORIES);
            f.required(r, "title", "العنوان مطلوب.");
            f.required(r, "body", "الوصف مطلوب.");
            oneOf(f, r, "priority", PRIORITIES);
            f.check();
            JsonObject x = new JsonObject();
            x.addProperty("user_id", me);
            for (String k : new String[]{"category", "title", "body", "priority"}) x.addProperty(k, r.field(k));
            x.addProperty("status", "open");
            x.add("closed_at", null);
            return new StubServer.Reply(201, Store.data(Store.without(r.store.insert("student_requests", x), "user_id")));
        });
        s.put("student-requests/{id}", r -> {
            JsonObject x = r.store.getOwned("student_requests", r.id("id"), r.userId());
            if ("closed".equals(x.get("status").getAsString())) throw HttpError.conflict("الطلب مغلق.");
            JsonObject in = r.json();
            HttpError.Fields f = new HttpError.Fields();
            if (in.has("title")) f.required(r, "title", "العنوان مطلوب.");
            if (in.has("body")) f.required(r, "body", "الوصف مطلوب.");
            if (in.has("priority")) oneOf(f, r, "priority", PRIORITIES);
            f.check();
            for (String k : new String[]{"title", "body", "priority"}) {
                if (r.field(k) != null) x.addProperty(k, r.field(k));
            }
            if (in.has("close") && in.get("close").getAsBoolean()) {
                x.addProperty("status", "closed");
                x.addProperty("closed_at", Store.now());
            }
            x.addProperty("updated_at", Store.now());
            return Store.data(Store.without(x, "user_id"));
        });

        // ---- notifications ----
        s.get("notifications", r -> {
            List<JsonObject> rows = newestFirst(r.store.owned("notifications", r.userId()));
            rows.replaceAll(n -> Store.without(n, "user_id"));
            return Store.byCursor(rows, r.query("cursor"), r.queryInt("per_page", 20));
        });
        s.get("notifications/{id}", r -> Store.data(Store.without(
                r.store.getOwned("notifications", r.id("id"), r.userId()), "user_id")));
        s.post("notifications/{id}/read", r -> {
            markRead(r.store.getOwned("notifications", r.id("id"), r.userId()));
            return StubServer.message("تم.");
        });
        s.post("notifications/read-all", r -> {
            r.store.owned("notifications", r.userId()).forEach(SupportApi::markRead);
            return StubServer.message("تم.");
        });
        s.delete("notifications/{id}", r -> {
            JsonObject n = r.store.getOwned("notifications", r.id("id"), r.userId());
            r.store.remove("notifications", n.get("id").getAsLong());
            return StubServer.message("تم الحذف.");
        });
    }

    private static void markRead(JsonObject n) {
        if (!n.has("read_at") || n.get("read_at").isJsonNull()) n.addProperty("read_at", Store.now());
    }

    /** 422 unless the field is one of the allowed values. */
    private static void oneOf(HttpError.Fields f, Req r, String field, Set<String> allowed) {
        String v = r.field(field);
        if (v == null || !allowed.contains(v)) f.add(field, "قيمة " + field + " غير صالحة.");
    }

    /** Keeps the multipart file "attachment", when sent, as the row's attachment. */
    private static void attach(Req r, JsonObject c) {
        Req.Upload up = r.file("attachment");
        if (up != null) c.addProperty("attachment_path", r.store.saveUpload(up));
    }

    /** The complaint as the app reads it: attachment_url instead of the stored path. */
    private static JsonObject complaintView(Req r, JsonObject c) {
        JsonObject v = Store.without(c, "user_id", "attachment_path");
        boolean has = c.has("attachment_path") && !c.get("attachment_path").isJsonNull();
        v.addProperty("attachment_url", has
                ? r.server.baseUrl() + "/storage/" + c.get("attachment_path").getAsString() : null);
        return v;
    }

    /** True without a search text, or when the row's key contains it (ignoring case). */
    private static boolean contains(JsonObject row, String key, String q) {
        if (q == null) return true;
        return row.has(key) && !row.get(key).isJsonNull()
                && row.get(key).getAsString().toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject x) -> x.get("id").getAsLong()).reversed());
        return rows;
    }
}
