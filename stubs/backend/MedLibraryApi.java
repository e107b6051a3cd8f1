// Stands in for the app's backend: the medical library (devices, subjects by scope or device,
// doctors of a subject, topics, and paged videos and resources filtered by subject, topic, doctor
// and category).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class MedLibraryApi {

    private MedLibraryApi() {}

    static void register(StubServer s) {
        s.get("med/devices", r -> {
            r.user();
            return Store.data(r.store.all("med_devices"));
        });
        s.get("med/subjects", r -> {
            r.user();
            return Store.data(subjects(r.store.where("med_subjects", "scope", r.query("scope"))));
        });
        s.get("med/devices/{id}/subjects", r -> {
            r.user();
            long device = r.existingId("med_devices");
            return Store.data(subjects(r.store.where("med_subjects", "device_id", device)));
        });
        s.get("med/doctors", r -> {
            r.user();
            return Store.data(doctors(r.store.all("med_doctors")));
        });
        s.get("med/subjects/{id}/doctors", r -> {
            r.user();
            long subject = r.existingId("med_subjects");
            return Store.data(doctors(r.store.filter("med_doctors", d -> {
                for (JsonElement e : d.getAsJsonArray("subject_ids")) if (e.getAsLong() == subject) return true;
                return false;
            })));
        });
        s.get("med/subjects/{id}/topics", r -> {
            r.user();
            long subject = r.existingId("med_subjects");
            return Store.data(r.store.where("med_topics", "subject_id", subject).stream()
                    .map(t -> Store.without(t, "subject_id")).collect(Collectors.toList()));
        });

        s.get("med/resources", r -> {
            r.user();
            String category = r.query("category");
            return resources(r, t -> Store.matches(t, "subject_id", r.query("subject_id"))
                    && Store.matches(t, "topic_id", r.query("topic_id"))
                    && (category == null || category.equals(categoryCode(r.store, t))));
        });
        s.get("med/subjects/{id}/resources", r -> {
            r.user();
            long subject = r.existingId("med_subjects");
            return resources(r, t -> Store.matches(t, "subject_id", subject));
        });
        s.get("med/topics/{id}/resources", r -> {
            r.user();
            long topic = r.existingId("med_topics");
            return resources(r, t -> Store.matches(t, "topic_id", topic));
        });

        s.get("med/videos", r -> {
            r.user();
            String search = r.query("search");
            return videos(r, v -> Store.matches(v, "subject_id", r.query("subject_id"))
                    && Store.matches(v, "topic_id", r.query("topic_id"))
                    && Store.matches(v, "doctor_id", r.query("doctor_id"))
                    && (search == null || v.get("title").getAsString().contains(search)));
        });
        s.get("med/subjects/{id}/videos", r -> {
            r.user();
            long subject = r.existingId("med_subjects");
            return videos(r, v -> Store.matches(v, "subject_id", subject));
        });
        s.get("med/topics/{id}/videos", r -> {
            r.user();
            long topic = r.existingId("med_topics");
            return videos(r, v -> Store.matches(v, "topic_id", topic));
        });
        s.get("med/doctors/{id}/videos", r -> {
            r.user();
            long doctor = r.existingId("med_doctors");
            return videos(r, v -> Store.matches(v, "doctor_id", doctor));
        });
    }

    private static List<JsonObject> subjects(List<JsonObject> rows) {
        return rows.stream().map(x -> Store.without(x, "device_id")).collect(Collectors.toList());
    }

    private static List<JsonObject> doctors(List<JsonObject> rows) {
        return rows.stream().map(x -> Store.without(x, "subject_ids")).collect(Collectors.toList());
    }

    private static String categoryCode(Store store, JsonObject row) {
        JsonObject c = ref(store, "med_categories", row, "category_id");
        return c == null ? null : c.get("code").getAsString();
    }

    /** The row that row[key] points at, or null when the key is absent or null. */
    private static JsonObject ref(Store store, String table, JsonObject row, String key) {
        JsonElement id = row.get(key);
        return id == null || id.isJsonNull() ? null : store.find(table, id.getAsLong());
    }

    /** A {id, name|title} reference to the linked row, or JSON null. */
    private static JsonElement link(Store store, String table, JsonObject row, String key, String label) {
        JsonObject target = ref(store, table, row, key);
        if (target == null) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.add("id", target.get("id"));
        out.add(label, target.get(label));
        return out;
    }

    private static JsonObject resources(Req r, Predicate<JsonObject> filter) {
        List<JsonObject> rows = r.store.filter("med_resources", filter).stream().map(x -> {
            JsonObject o = Store.without(x, "category_id", "subject_id", "topic_id");
            o.add("category", ref(r.store, "med_categories", x, "category_id"));
            o.add("subject", link(r.store, "med_subjects", x, "subject_id", "name"));
            o.add("topic", link(r.store, "med_topics", x, "topic_id", "title"));
            return o;
        }).collect(Collectors.toList());
        return Store.byPage(rows, r.queryInt("page", 1), r.queryInt("per_page", 20));
    }

    private static JsonObject videos(Req r, Predicate<JsonObject> filter) {
        List<JsonObject> rows = r.store.filter("med_videos", filter).stream().map(x -> {
            JsonObject o = Store.without(x, "doctor_id", "subject_id", "topic_id");
            o.add("doctor", link(r.store, "med_doctors", x, "doctor_id", "name"));
            o.add("subject", link(r.store, "med_subjects", x, "subject_id", "name"));
            o.add("topic", link(r.store, "med_topics", x, "topic_id", "title"));
            return o;
        }).collect(Collectors.toList());
        return Store.byPage(rows, r.queryInt("page", 1), r.queryInt("per_page", 20));
    }
}
