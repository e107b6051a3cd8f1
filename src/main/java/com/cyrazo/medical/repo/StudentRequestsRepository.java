/*
 * Wraps the student-request endpoints in blocking Retrofit calls that return a Result. Each method
 * builds the request and runs it on the calling thread. A 2xx response with a body becomes a
 * success, any other response becomes a status-based message, and an IOException gives code -1.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.PagedResponse;
import com.cyrazo.medical.model.StudentRequest;
import com.cyrazo.medical.request.requests.StudentRequestCreateRequest;
import com.cyrazo.medical.request.requests.StudentRequestUpdateRequest;
import com.cyrazo.medical.response.ApiResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * StudentRequestsRepository.java
 * ====================================================
 * طلبات الطلاب (StudentRequests) — list/get/create/update
 */
public class StudentRequestsRepository {

    /**
     * Obtained once per repository and shared by all four methods.
     */
    private final ApiService api;

    public StudentRequestsRepository(Context ctx) {
        // Uses the application context so the repository does not keep a short-lived context such
        // as an Activity reachable.
        this.api = ApiClient.get(ctx.getApplicationContext());
    }

    /** قائمة الطلبات (Paged) */
    public Result<PagedResponse<StudentRequest>> list(Integer perPage, String q) {
        // execute() blocks until the response arrives, so callers must run this off Android's main
        // thread.
        try {
            Response<PagedResponse<StudentRequest>> resp =
                    api.studentRequests(perPage, q).execute();
            // A successful status without a body, such as 204, is still an error: the Result
            // carries code 204 and the generic message ending in (204).
            if (resp.isSuccessful() && resp.body() != null) {
                return Result.ok(resp.body());
            }
            return Result.error(readableError(resp), resp.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /** جلب طلب */
    public Result<StudentRequest> get(long id) {
        try {
            Response<ApiResponse<StudentRequest>> resp =
                    api.studentRequest(id).execute();
            if (resp.isSuccessful() && resp.body() != null) {
                // Unwraps the envelope's data field; an envelope with null data still yields a
                // success with null data.
                return Result.ok(resp.body().data);
            }
            return Result.error(readableError(resp), resp.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /** إنشاء طلب جديد */
    public Result<StudentRequest> create(String category, String title, String body, String priority) {
        try {
            // Arguments go into the request unchecked, so any rejection comes back as a non-2xx
            // status handled below.
            StudentRequestCreateRequest request = new StudentRequestCreateRequest(category, title, body, priority);
            Response<ApiResponse<StudentRequest>> resp = api.createStudentRequest(request).execute();
            if (resp.isSuccessful() && resp.body() != null) {
                return Result.ok(resp.body().data);
            }
            return Result.error(readableError(resp), resp.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /** تحديث الطلب */
    public Result<StudentRequest> update(long id, String title, String body, String priority, Boolean close) {
        try {
            StudentRequestUpdateRequest request = new StudentRequestUpdateRequest(title, body, priority, close);
            Response<ApiResponse<StudentRequest>> resp = api.updateStudentRequest(id, request).execute();
            if (resp.isSuccessful() && resp.body() != null) {
                return Result.ok(resp.body().data);
            }
            return Result.error(readableError(resp), resp.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    // ===== Helpers / Result =====
    private static String readableError(Response<?> resp) {
        // Maps four statuses to fixed messages; any other code, such as 500, gets the generic text
        // with the number appended.
        int code = resp.code();
        if (code == 422) return "بيانات غير صالحة (422)";
        if (code == 409) return "تعارض حالة";
        if (code == 404) return "غير موجود";
        if (code == 401) return "انتهت الجلسة";
        return "فشل (" + code + ")";
    }

    /**
     * On success error is null, and on failure data is null, so check isSuccess before reading
     * data.
     */
    public static class Result<T> {
        public final boolean isSuccess;
        public final T data;
        public final String error;
        public final int code;

        private Result(boolean success, T data, String error, int code) {
            isSuccess = success; this.data = data; this.error = error; this.code = code;
        }

        /**
         * code is fixed at 200, so it does not reflect the actual status of a success, such as
         * 201.
         */
        public static <T> Result<T> ok(T data) { return new Result<>(true, data, null, 200); }
        public static <T> Result<T> error(String msg, int code) { return new Result<>(false, null, msg, code); }
    }
}
