// Stands in for the app's backend: an error answer, sent as {"message": ..., "errors": {field: [msg]}}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

public final class HttpError extends RuntimeException {

    public final int status;
    private final Map<String, List<String>> errors;

    public HttpError(int status, String message) {
        this(status, message, null);
    }

    private HttpError(int status, String message, Map<String, List<String>> errors) {
        super(message);
        this.status = status;
        this.errors = errors;
    }

    public static HttpError notFound() { return new HttpError(404, "غير موجود"); }

    public static HttpError conflict(String message) { return new HttpError(409, message); }

    /** 422 for one field. */
    public static HttpError invalid(String field, String message) {
        return new Fields().add(field, message).error();
    }

    JsonObject toJson() {
        JsonObject o = StubServer.message(getMessage());
        if (errors != null) {
            JsonObject e = new JsonObject();
            errors.forEach((k, msgs) -> {
                JsonArray a = new JsonArray();
                msgs.forEach(a::add);
                e.add(k, a);
            });
            o.add("errors", e);
        }
        return o;
    }

    /** Collects field errors; check() answers 422 (message = the first error) when any were added. */
    public static final class Fields {
        private final Map<String, List<String>> errors = new LinkedHashMap<>();

        public Fields add(String field, String message) {
            errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
            return this;
        }

        /** Adds the message when the field is absent or blank; returns whether it was present. */
        public boolean required(Req req, String field, String message) {
            if (req.field(field) != null) return true;
            add(field, message);
            return false;
        }

        public void check() {
            if (!errors.isEmpty()) throw error();
        }

        private HttpError error() {
            return new HttpError(422, errors.values().iterator().next().get(0), errors);
        }
    }
}
