// Stands in for the app's backend: the study plan (years of a major → terms → subjects by track,
// systems of a year or term → their subjects, a subject's contents by type) and the clinical
// subjects with their PDFs.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class StudyPlanApi {

    private StudyPlanApi() {}

    static void register(StubServer s) {
        s.get("medical/years", r -> {
            r.user();
            return list(r.store.where("medical_years", "major_id", r.query("major_id")), "sort_order");
        });
        s.get("medical/years/{id}/terms", r -> {
            r.user();
            long year = r.existingId("medical_years");
            return list(r.store.where("medical_terms", "year_id", year), "sort_order");
        });
        s.get("medical/terms/{id}/subjects", r -> {
            r.user();
            long term = r.existingId("medical_terms");
            return list(r.store.filter("medical_subjects", x -> Store.matches(x, "term_id", term)
                    && Store.matches(x, "track", r.query("track"))), "sort_order");
        });
        s.get("medical/years/{id}/systems", r -> {
            r.user();
            long year = r.existingId("medical_years");
            return list(r.store.filter("medical_systems", x -> Store.matches(x, "year_id", year)
                    && Store.matches(x, "term_id", r.query("term_id"))), "sort_order");
        });
        s.get("medical/systems/{id}/subjects", r -> {
            r.user();
            long system = r.existingId("medical_systems");
            return list(r.store.where("medical_subjects", "system_id", system), "sort_order");
        });
        s.get("medical/subjects/{id}/contents", r -> {
            r.user();
            long subject = r.existingId("medical_subjects");
            return list(r.store.filter("medical_contents", x -> Store.matches(x, "subject_id", subject)
                    && Store.matches(x, "type", r.query("type"))), "sort_order");
        });
        s.get("clinical-subjects", r -> {
            r.user();
            return list(r.store.all("clinical_subjects"), "order");
        });
        s.get("clinical-subjects/{id}/pdfs", r -> {
            r.user();
            long subject = r.existingId("clinical_subjects");
            return list(r.store.where("clinical_subject_pdfs", "clinical_subject_id", subject), "order");
        });
    }

    /** {"data": rows} ordered by the sort key (rows without it last), minus the stand-in's own links. */
    private static JsonObject list(List<JsonObject> rows, String sortKey) {
        return Store.data(rows.stream()
                .sorted(Comparator.comparingLong(x -> number(x.get(sortKey))))
                .map(x -> Store.without(x, "system_id", "subject_id"))
                .collect(Collectors.toList()));
    }

    private static long number(JsonElement e) {
        return e == null || e.isJsonNull() ? Long.MAX_VALUE : e.getAsLong();
    }
}
