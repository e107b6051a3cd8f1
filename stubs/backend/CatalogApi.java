// Stands in for the app's backend: the catalog (materials with cursor paging, a material's
// details, and contents and assets filtered by type / category and material).
package backend;

final class CatalogApi {

    private CatalogApi() {}

    static void register(StubServer s) {
        s.get("materials", r -> {
            r.user();
            return Store.byCursor(r.store.all("materials"), r.query("cursor"), r.queryInt("limit", 20));
        });
        s.get("materials/{id}", r -> {
            r.user();
            return Store.data(r.store.get("materials", r.id("id")));
        });
        s.get("contents", r -> {
            r.user();
            String type = r.query("type");
            String material = r.query("material_id");
            return Store.byCursor(r.store.filter("contents", c -> Store.matches(c, "type", type)
                    && Store.matches(c, "material_id", material)), r.query("cursor"), r.queryInt("limit", 50));
        });
        s.get("assets", r -> {
            r.user();
            String category = r.query("category");
            String material = r.query("material_id");
            return Store.byCursor(r.store.filter("assets", a -> Store.matches(a, "category", category)
                    && Store.matches(a, "material_id", material)), r.query("cursor"), r.queryInt("limit", 50));
        });
    }
}
