package com.cyrazo.medical.repo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.core.util.DeviceUuidFactory;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.model.Branch;
import com.cyrazo.medical.model.College;
import com.cyrazo.medical.model.Country;
import com.cyrazo.medical.model.Major;
import com.cyrazo.medical.model.University;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.model.UserDevice;
import com.cyrazo.medical.request.auth.ForgotPasswordRequest;
import com.cyrazo.medical.request.auth.LoginRequest;
import com.cyrazo.medical.request.auth.RegisterRequest;
import com.cyrazo.medical.request.auth.ResendEmailRequest;
import com.cyrazo.medical.request.sub.ActivateCodeRequest;
import com.cyrazo.medical.response.ApiError;
import com.cyrazo.medical.response.MessageResponse;
import com.cyrazo.medical.response.SubscriptionResponse;
import com.cyrazo.medical.response.TokenResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * الحساب: الدخول والتسجيل والجلسة والقوائم الأكاديمية. Every call is asynchronous and answers on
 * the main thread. The session is the token in SharedPreferences "auth" / "token".
 */
public class AuthRepository {

    /** The same contract as repo.ApiCallback, under the name some screens use. */
    public interface ApiCallback<T> extends com.cyrazo.medical.repo.ApiCallback<T> {}

    private static final String PREFS = "auth";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LAST_EMAIL = "last_login_email";
    private static final String LOGIN_DEVICE = "android";

    private final Context appCtx;
    private final ApiService api;

    public AuthRepository(Context ctx) {
        this.appCtx = ctx.getApplicationContext();
        this.api = ApiClient.get(appCtx);
    }

    // ========== Session ==========

    /** Logs in with this device's id; on success the token and the e-mail are saved. */
    public void login(String email, String password, com.cyrazo.medical.repo.ApiCallback<User> cb) {
        LoginRequest body = new LoginRequest(email, password, LOGIN_DEVICE,
                new DeviceUuidFactory(appCtx).getDeviceUuid(), Build.MANUFACTURER, Build.MODEL);
        enqueue(api.login(body), r -> saveSession(r.data, email), cb);
    }

    /** Device fields left null are filled with this device's; on success the session is saved. */
    public void register(RegisterRequest req, com.cyrazo.medical.repo.ApiCallback<User> cb) {
        if (req.login_device == null) req.login_device = LOGIN_DEVICE;
        if (req.device_uuid == null) req.device_uuid = new DeviceUuidFactory(appCtx).getDeviceUuid();
        if (req.device_name == null) req.device_name = Build.MANUFACTURER;
        if (req.device_model == null) req.device_model = Build.MODEL;
        enqueue(api.register(req), r -> saveSession(r.data, req.email), cb);
    }

    public void me(com.cyrazo.medical.repo.ApiCallback<User> cb) {
        enqueue(api.me(), r -> r.data, cb);
    }

    /** The server is told first; the local session is cleared whatever it answers. */
    public void logout(com.cyrazo.medical.repo.ApiCallback<MessageResponse> cb) {
        enqueue(api.logout(), r -> r, new com.cyrazo.medical.repo.ApiCallback<MessageResponse>() {
            @Override public void onSuccess(MessageResponse data) { clearSession(); cb.onSuccess(data); }
            @Override public void onError(String message) { clearSession(); cb.onError(message); }
        });
    }

    /** Removes the token and the cached visibility. */
    public void clearSession() {
        prefs().edit().remove(KEY_TOKEN).apply();
        new VisibilityManager(appCtx).save(null);
    }

    /** The e-mail of the last successful login or registration, or null. */
    public String getLastLoginEmail() {
        return prefs().getString(KEY_LAST_EMAIL, null);
    }

    // ========== E-mail, password, activation ==========

    public void resendEmail(String email, com.cyrazo.medical.repo.ApiCallback<MessageResponse> cb) {
        enqueue(api.resendEmail(new ResendEmailRequest(email)), r -> r, cb);
    }

    public void forgotPassword(String email, com.cyrazo.medical.repo.ApiCallback<MessageResponse> cb) {
        enqueue(api.forgotPassword(new ForgotPasswordRequest(email)), r -> r, cb);
    }

    public void activate(String code, com.cyrazo.medical.repo.ApiCallback<SubscriptionResponse> cb) {
        enqueue(api.activate(new ActivateCodeRequest(code)), r -> r.data, cb);
    }

    // ========== Devices and the academic lists (never null on success) ==========

    public void getUserDevices(com.cyrazo.medical.repo.ApiCallback<List<UserDevice>> cb) {
        enqueue(api.userDevices(), r -> orEmpty(r.data), cb);
    }

    public void countries(com.cyrazo.medical.repo.ApiCallback<List<Country>> cb) {
        enqueue(api.countries(), r -> orEmpty(r.data), cb);
    }

    public void universities(long countryId, com.cyrazo.medical.repo.ApiCallback<List<University>> cb) {
        enqueue(api.universities(countryId), r -> orEmpty(r.data), cb);
    }

    public void branches(long universityId, com.cyrazo.medical.repo.ApiCallback<List<Branch>> cb) {
        enqueue(api.branches(universityId), r -> orEmpty(r.getData()), cb);
    }

    public void colleges(long branchId, com.cyrazo.medical.repo.ApiCallback<List<College>> cb) {
        enqueue(api.colleges(branchId), r -> orEmpty(r.data), cb);
    }

    public void majors(long collegeId, com.cyrazo.medical.repo.ApiCallback<List<Major>> cb) {
        enqueue(api.majors(collegeId), r -> orEmpty(r.data), cb);
    }

    // ========== Helpers ==========

    private SharedPreferences prefs() {
        return appCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private User saveSession(TokenResponse t, String email) {
        if (t == null || t.token == null) return null;
        prefs().edit().putString(KEY_TOKEN, t.token).putString(KEY_LAST_EMAIL, email).apply();
        return t.user;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<>();
    }

    /** Runs the call; a 2xx with a body goes through pick to onSuccess, anything else to onError. */
    static <R, T> void enqueue(Call<R> call, Function<R, T> pick, com.cyrazo.medical.repo.ApiCallback<T> cb) {
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> c, Response<R> res) {
                if (res.isSuccessful() && res.body() != null) cb.onSuccess(pick.apply(res.body()));
                else cb.onError(readableError(res));
            }

            @Override
            public void onFailure(Call<R> c, Throwable t) {
                cb.onError("تعذر الاتصال");
            }
        });
    }

    /**
     * 401 always means the session ended. Otherwise the server's field errors (one per line), or
     * its message, or a text by status code.
     */
    static String readableError(Response<?> res) {
        int code = res.code();
        if (code == 401) return "انتهت الجلسة، يرجى تسجيل الدخول";
        String server = serverMessage(res);
        if (server != null) return server;
        if (code == 404) return "غير موجود";
        if (code == 409) return "تعارض حالة";
        if (code == 422) return "بيانات غير صالحة (422)";
        return "فشل (" + code + ")";
    }

    /**
     * Reads the error body: {"message", "errors":{field:[..]}} or the envelope's
     * {"error":{"message", "fields":{field:[..]}}}.
     */
    private static String serverMessage(Response<?> res) {
        try {
            if (res.errorBody() == null) return null;
            JsonElement root = JsonParser.parseString(res.errorBody().string());
            if (!root.isJsonObject()) return null;
            JsonObject o = root.getAsJsonObject();
            ApiError e = new Gson().fromJson(o.has("error") && o.get("error").isJsonObject()
                    ? o.get("error") : o, ApiError.class);
            if (e.fields == null && o.has("errors") && o.get("errors").isJsonObject()) {
                e.fields = new Gson().fromJson(o.get("errors"), new TypeToken<Map<String, String[]>>() {}.getType());
            }
            StringBuilder sb = new StringBuilder();
            if (e.fields != null) {
                for (String[] msgs : e.fields.values()) {
                    if (msgs == null) continue;
                    for (String m : msgs) {
                        if (sb.length() > 0) sb.append('\n');
                        sb.append(m);
                    }
                }
            }
            if (sb.length() > 0) return sb.toString();
            if (e.message != null && !e.message.trim().isEmpty()) return e.message;
        } catch (Exception ignored) {
            // An unreadable body falls back to the status-code text.
        }
        return null;
    }
}
