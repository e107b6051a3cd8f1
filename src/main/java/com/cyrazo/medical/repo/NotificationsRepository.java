/*
 * Lists, reads, marks and deletes notifications through blocking Retrofit calls, returning a
 * Result instead of using callbacks. Each call runs execute(), so it blocks the calling thread
 * until the server answers or the connection fails. A 2xx reply becomes Result.ok. Any other
 * status becomes Result.error with a message from readableError and the real status code. An
 * IOException becomes Result.error with code -1. Every method uses the single ApiService field
 * created in the constructor.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.NotificationItem;
import com.cyrazo.medical.response.ApiResponse;
import com.cyrazo.medical.response.ListResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * NotificationsRepository — واجهة بيانات للإشعارات.
 */
public class NotificationsRepository {

    private final ApiService api;

    public NotificationsRepository(Context context) {
        // The client is requested with the application context rather than the context passed in.
        api = ApiClient.get(context.getApplicationContext());
    }

    /* ===== Models ===== */

    /**
     * Result موحّد للأخطاء.
     */
    public static class Result<T> {
        public final boolean isSuccess;
        public final T data;
        public final String error;
        /**
         * Holds 200 on success, the HTTP status on a server error, or -1 when no connection was
         * made.
         */
        public final int code;

        private Result(boolean ok, T data, String error, int code) {
            this.isSuccess = ok;
            this.data = data;
            this.error = error;
            this.code = code;
        }

        /**
         * The code is always 200 here, even when the server answered with another 2xx status such
         * as 204.
         */
        public static <T> Result<T> ok(T data) {
            return new Result<>(true, data, null, 200);
        }

        public static <T> Result<T> error(String err, int code) {
            return new Result<>(false, null, err, code);
        }
    }

    /* ===== Helpers ===== */

    private static String readableError(Response<?> response) {
        int code = response.code();
        if (code == 404) {
            return "غير موجود";
        }
        if (code == 401) {
            return "انتهت الجلسة";
        }
        if (code == 422) {
            return "بيانات غير صالحة (422)";
        }
        return "فشل (" + code + ")";
    }

    /* ===== Calls ===== */

    /**
     * قائمة الإشعارات للمستخدم.
     */
    public Result<List<NotificationItem>> list() {
        try {
            Response<ListResponse<NotificationItem>> res = api.notifications().execute();
            if (res.isSuccessful() && res.body() != null) {
                // Only the body is checked for null. A body whose data field is null still yields
                // a successful Result holding null.
                return Result.ok(res.body().data);
            }
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            // IOException covers connection problems, and the -1 code lets callers tell them apart
            // from any HTTP status.
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /**
     * تفاصيل إشعار.
     */
    public Result<NotificationItem> get(long id) {
        try {
            Response<ApiResponse<NotificationItem>> res = api.notification(id).execute();
            if (res.isSuccessful() && res.body() != null) {
                // As in list, data is returned without a null check once the body exists.
                return Result.ok(res.body().data);
            }
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /**
     * وسم إشعار كمقروء.
     */
    public Result<Boolean> markRead(long id) {
        try {
            Response<ResponseBody> res = api.markNotificationRead(id).execute();
            // The response body is not read. Any 2xx status is enough to report true.
            if (res.isSuccessful()) {
                return Result.ok(true);
            }
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /**
     * وسم جميع الإشعارات كمقروءة.
     */
    public Result<Boolean> markAllRead() {
        try {
            Response<ResponseBody> res = api.markAllNotificationsRead().execute();
            // Same rule as markRead: success depends on the status alone.
            if (res.isSuccessful()) {
                return Result.ok(true);
            }
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    /**
     * حذف إشعار.
     */
    public Result<Boolean> delete(long id) {
        try {
            Response<ResponseBody> res = api.deleteNotification(id).execute();
            // A delete is treated as done on any 2xx, and the failure branches match the other
            // calls.
            if (res.isSuccessful()) {
                return Result.ok(true);
            }
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }
}
