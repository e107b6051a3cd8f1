/*
 * Fetches the current user's visibility info from the backend in one blocking call and wraps the
 * outcome in a Result that carries either the data or a short Arabic error text plus a status
 * code. The constructor gets the ApiService once from ApiClient. get() then runs the call
 * synchronously, so it blocks whichever thread calls it.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.response.ApiResponse;

import java.io.IOException;

import retrofit2.Response;

/** مستودع خفيف لإظهار/إخفاء واجهات بناءً على الصلاحيات من الباك-إند. */
public class VisibilityRepository {

    private final ApiService api;

    /**
     * The application context is used so the repository keeps no reference to the short-lived
     * context passed in.
     */
    public VisibilityRepository(Context context) {
        this.api = ApiClient.get(context.getApplicationContext());
    }

    /**
     * Success always reports code 200 whatever the real HTTP status was, while errors carry the
     * server status, or -1 when no response arrived.
     */
    public static class Result<T> {
        public final boolean isSuccess;
        public final T data;
        public final String error;
        public final int code;
        private Result(boolean ok, T data, String err, int code) {
            this.isSuccess = ok; this.data = data; this.error = err; this.code = code;
        }
        public static <T> Result<T> ok(T data) { return new Result<>(true, data, null, 200); }
        public static <T> Result<T> error(String msg, int code) { return new Result<>(false, null, msg, code); }
    }

    public Result<VisibilityInfo> get() {
        try {
            Response<ApiResponse<VisibilityInfo>> resp = api.meVisibility().execute();
            if (resp.isSuccessful() && resp.body() != null) {
                // A successful response whose envelope has null data still gives ok(null), so
                // callers must null-check data.
                return Result.ok(resp.body().data);
            } else {
                return Result.error(readableError(resp), resp.code());
            }
        } catch (IOException e) {
            // -1 marks a network or I/O failure and is kept apart from every HTTP status.
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /**
     * Maps 401 and 404 to fixed messages; any other status, e.g. 500, becomes the generic text
     * with the code appended, "فشل (500)".
     */
    private static String readableError(Response<?> resp) {
        int code = resp.code();
        if (code == 401) return "انتهت الجلسة";
        if (code == 404) return "غير موجود";
        return "فشل (" + code + ")";
    }
}
