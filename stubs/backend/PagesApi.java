// Stands in for the app's backend: the student pages (activity buttons and their videos, courses,
// medical tips, research and practice PDFs, study guides, content assistants, app features, app
// content) and the reviews (one per user, found from the token).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class PagesApi {

    private PagesApi() {}

    static void register(StubServer s) {
        s.get("activity-buttons", r -> list(r, r.store.all("activity_buttons"), "order"));
        s.get("activity-buttons/{id}/videos", r -> {
            r.user();
            long button = r.existingId("activity_buttons");
            return list(r, r.store.where("activity_videos", "button_id", button), "order");
        });
        s.get("courses", r -> list(r, r.store.all("courses"), "order"));
        s.get("medical-tips", r -> list(r, r.store.all("medical_tips"), "order"));
        s.get("research-pdfs", r -> list(r, r.store.all("research_pdfs"), "order"));
        s.get("practice-pdfs", r -> list(r, r.store.all("practice_pdfs"), "order"));
        s.get("study-guides", r -> list(r, r.store.all("study_guides"), "order"));
        s.get("content-assistants", r -> list(r, r.store.all("content_assistants"), "sort_order"));
        s.get("app-features", r -> list(r, r.store.all("app_features"), "order"));
        s.get("app-contents", r -> list(r, r.store.all("app_contents"), "order"));

        s.get("reviews", r -> {
            r.user();
            return Store.data(r.store.all("reviews").stream().map(x -> review(r.store, x))
                    .collect(Collectors.toList()));
        });
        s.get("reviews/mine", r -> Store.data(r.store.owned("reviews", r.userId()).stream()
                .map(x -> review(r.store, x)).collect(Collectors.toList())));
        s.post("reviews", r -> {
            long me = r.userId();
            double rating = rating(r);
            if (!r.store.owned("reviews", me).isEmpty()) {
                throw HttpError.conflict("لديك تقييم بالفعل، يمكنك تعديله.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me);
            row.addProperty("rating", rating);
            row.addProperty("comment", r.field("comment"));
            r.store.insert("reviews", row);
            return new StubServer.Reply(201, StubServer.message("تم إرسال تقييمك بنجاح"));
        });
        s.put("reviews/mine", r -> {
            List<JsonObject> mine = r.store.owned("reviews", r.userId());
            if (mine.isEmpty()) throw HttpError.notFound();
            double rating = rating(r);
            JsonObject row = mine.get(0);
            row.addProperty("rating", rating);
            row.addProperty("comment", r.field("comment"));
            row.addProperty("updated_at", Store.now());
            return StubServer.message("تم تحديث تقييمك بنجاح");
        });
    }

    /** The body's rating: required, a number from 1 to 5; otherwise 422. */
    private static double rating(Req r) {
        String v = r.field("rating");
        double n;
        try {
            n = v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1 || n > 5) {
            throw HttpError.invalid("rating", v == null ? "التقييم مطلوب." : "يجب أن يكون التقييم من 1 إلى 5.");
        }
        return n;
    }

    /** A review as the app reads it: the row with its user {id, name, avatar}, minus user_id. */
    private static JsonObject review(Store store, JsonObject row) {
        JsonObject out = Store.without(row, "user_id");
        JsonObject u = store.find("users", row.get("user_id").getAsLong());
        JsonObject user = new JsonObject();
        user.addProperty("id", row.get("user_id").getAsLong());
        if (u != null) {
            user.add("name", u.get("name"));
            user.add("avatar", u.get("avatar"));
        }
        out.add("user", user);
        return out;
    }

    /** {"data": rows} for a logged-in user, ordered by the sort key (rows without it last). */
    private static JsonObject list(Req r, List<JsonObject> rows, String sortKey) {
        r.user();
        return Store.data(rows.stream()
                .sorted(Comparator.comparingLong(x -> number(x.get(sortKey))))
                .map(x -> Store.without(x, "button_id"))
                .collect(Collectors.toList()));
    }

    private static long number(JsonElement e) {
        return e == null || e.isJsonNull() ? Long.MAX_VALUE : e.getAsLong();
    }
}
