// Stands in for the app's backend: the home screen's banners (list, up to a limit).
package backend;

import com.google.gson.JsonObject;

import java.util.List;

final class BannersApi {
    private BannersApi() {}

    static void register(StubServer s) {
        // Every stored banner, closed and expired ones too: the app filters by status and the
        // valid_from/valid_until window and sorts by sort_order itself.
        s.get("banners", r -> {
            List<JsonObject> all = r.store.all("banners");
            int limit = r.queryInt("limit", all.size());
            if (limit < 1) throw HttpError.invalid("limit", "الحد يجب أن يكون 1 على الأقل.");
            return Store.data(all.subList(0, Math.min(limit, all.size())));
        });
    }
}
