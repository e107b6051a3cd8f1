/*
 * Wraps the complaint endpoints (list, show, create, update, delete) in blocking calls that report
 * HTTP and IO failures as a Result rather than throwing. Every public method runs its Retrofit
 * call with execute(), so it blocks the calling thread and must run off the main thread. A success
 * response becomes Result.ok, other HTTP codes become Result.error with a readable message and the
 * HTTP code, and an IOException becomes Result.error with code -1. Multipart create and update
 * first copy an optional attachment Uri into a cache file via toPart.
 */
package com.cyrazo.medical.repo;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.Complaint;
import com.cyrazo.medical.model.PagedResponse;
import com.cyrazo.medical.response.ApiResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/** مستودع الشكاوى (قوائم + تفاصيل + إنشاء/تحديث/حذف). */
public class ComplaintsRepository {

    private final ApiService api;
    /**
     * The application context is kept rather than the caller's, so the repository holds no
     * Activity; toPart also uses it for the content resolver and the cache directory.
     */
    private final Context appCtx;

    public ComplaintsRepository(Context ctx) {
        this.appCtx = ctx.getApplicationContext();
        this.api = ApiClient.get(appCtx);
    }

    // ========== نتيجة موحّدة ==========
    public static class Result<T> {
        /**
         * isSuccess tells which fields are meaningful. Ok results carry data and code 200 with a
         * null error. Errors carry a message and either the HTTP code or -1 for connection
         * failures, with null data.
         */
        public final boolean isSuccess;
        public final T data;
        public final String error;
        public final int code;
        private Result(boolean ok, T data, String err, int code) {
            this.isSuccess = ok; this.data = data; this.error = err; this.code = code;
        }
        public static <T> Result<T> ok(T data) { return new Result<>(true, data, null, 200); }
        public static <T> Result<T> error(String err, int code) { return new Result<>(false, null, err, code); }
    }

    // ========== Helpers ==========
    private static RequestBody text(String s) {
        // Null becomes an empty text part, so a field built with this helper is always sent, never
        // left out.
        return RequestBody.create(s == null ? "" : s, MediaType.parse("text/plain"));
    }

/**
 * Returns null for a null Uri or a stream that cannot be opened, as well as on errors, so the
 * caller sends the request without an attachment. The MIME type from the content resolver sets the
 * part's media type, defaulting to a generic binary type, and the file name sent is always
 * attachment.
 */
private MultipartBody.Part toPart(Uri uri) {
    if (uri == null) return null;
    try {
        // نوع الميديا
        String mime = appCtx.getContentResolver().getType(uri);
        if (mime == null) mime = "application/octet-stream";

        // افتح الـ stream
        InputStream in = appCtx.getContentResolver().openInputStream(uri);
        if (in == null) return null;

        // انسخه لملف مؤقت في cache (the stream is closed after the copy, or when it fails)
        File tmp;
        try (InputStream src = in) {
            // The copy in the app cache lets OkHttp read the body from a File, and createTempFile
            // gives each copy a unique name so concurrent uploads do not collide.
            tmp = File.createTempFile("complaint_att_", ".bin", appCtx.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = src.read(buf)) > 0) out.write(buf, 0, len);
            }
        }

        // ابنِ RequestBody من File
        RequestBody rb = RequestBody.create(tmp, MediaType.parse(mime));
        return MultipartBody.Part.createFormData(
                "attachment",              // الحقل على الـ API
                "attachment",              // اسم الملف
                rb
        );
    } catch (Exception e) {
        // عند أي فشل يُرجع null (ويُرسل الطلب بدون مرفق)
        return null;
    }
}


    // ========== 1) List ==========
    public Result<PagedResponse<Complaint>> list(@Nullable String status,
                                                 @Nullable String severity,
                                                 @Nullable String type,
                                                 @Nullable String search,
                                                 @Nullable Integer perPage,
                                                 @Nullable String sort) {
        // Only IOException is caught; any other exception from the call reaches the caller.
        try {
            Response<PagedResponse<Complaint>> res =
                    api.complaints(status, severity, type, search, perPage, sort).execute();
            if (res.isSuccessful() && res.body() != null) return Result.ok(res.body());
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال بالإنترنت", -1);
        }
    }

    // ========== 2) Show ==========
    public Result<Complaint> get(long id) {
        try {
                      Response<ApiResponse<Complaint>> res = api.complaint(id).execute();
            // Only the data field of the envelope is returned, and it is not checked for null.
            if (res.isSuccessful() && res.body() != null) return Result.ok(res.body().data);
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    // ========== 3) Create (Multipart) ==========
    public Result<Complaint> create(@NonNull String type,
                                    @NonNull String subject,
                                    @NonNull String desc,
                                    @Nullable String severity,
                                    @Nullable String targetType,
                                    @Nullable String targetId,
                                    @Nullable Uri attachment) {
        try {
            // part may be null, and toPart runs before the request, so the file copy happens on
            // this same blocking thread.
            MultipartBody.Part part = toPart(attachment);
            // Null targetType and targetId stay null parts, which Retrofit leaves out. A null
            // severity still goes through text() as an empty field.
            RequestBody bTargetType = targetType == null ? null : text(targetType);
            RequestBody bTargetId   = targetId == null   ? null : text(targetId);

            Response<ApiResponse<Complaint>> res =
              api.createComplaint(text(type), text(subject), text(desc), text(severity), bTargetType, bTargetId, part).execute();

            if (res.isSuccessful() && res.body() != null) return Result.ok(res.body().data);
            // Non-2xx responses go through mapMultipartError so upload-specific codes keep their
            // own messages.
            return mapMultipartError(res);
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    // ========== 4) Update (JSON) ==========
    public Result<Complaint> updateJson(long id, @Nullable String body, @Nullable Boolean close) {
        try {
            // Only non-null arguments are put in the map, so updateJson(id, null, true) sends just
            // close=true.
            Map<String,Object> payload = new java.util.HashMap<>();
            if (body != null) payload.put("body", body);
            if (close != null) payload.put("close", close);

            Response<ApiResponse<Complaint>> res = api.updateComplaintJson(id, payload).execute();
            if (res.isSuccessful() && res.body() != null) return Result.ok(res.body().data);
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    // ========== 5) Update (Multipart) ==========
    public Result<Complaint> updateMultipart(long id, @Nullable String body, @Nullable Uri attachment) {
        try {
            MultipartBody.Part part = toPart(attachment);
            Response<ApiResponse<Complaint>> res =
                    api.updateComplaintMultipart(id, text(body==null?"":body), part).execute();

            if (res.isSuccessful() && res.body() != null) return Result.ok(res.body().data);
            return mapMultipartError(res);
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    // ========== 6) Delete ==========
    public Result<Boolean> delete(long id) {
        try {
            Response<ResponseBody> res = api.deleteComplaint(id).execute();
            // Any 2xx, including 204 with no content, counts as success; the response body is not
            // read.
            if (res.isSuccessful() || res.code() == 204) return Result.ok(true);
            return Result.error(readableError(res), res.code());
        } catch (IOException e) {
            return Result.error("تعذر الاتصال", -1);
        }
    }

    // ========== Error Mapping ==========
    private static String readableError(Response<?> res) {
        // Maps common HTTP codes to fixed messages, and any other code falls to the default; a
        // 500, for example, gives a generic failure message ending in (500).
        switch (res.code()) {
            case 401: 
                return "انتهت الجلسة، الرجاء تسجيل الدخول";
                case 404:
                return "العنصر غير موجود";
                case 409:
                return "تعارض حالة، لا يمكن تنفيذ العملية";
                case 413:
                return "حجم الملف كبير جدًا (413)";
                case 415:
                return "نوع الملف غير مدعوم (415)";
                case 422:
                return "بيانات غير صالحة (422)";
            default:  
                return "فشل العملية (" + res.code() + ")";
        }
    }

    /**
     * Checks the upload-related codes 422, 413 and 415 first and passes everything else to
     * readableError, keeping the HTTP code in the Result.
     */
    private static Result<Complaint> mapMultipartError(Response<ApiResponse<Complaint>> res) {
        int c = res.code();
        if (c == 422) return Result.error("بيانات غير صالحة (422)", 422);
        if (c == 413) return Result.error("حجم الملف كبير جدًا (413)", 413);
        if (c == 415) return Result.error("نوع الملف غير مدعوم (415)", 415);
        return Result.error(readableError(res), c);
    }
}
