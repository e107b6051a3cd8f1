package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.response.MessageResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * الملف الشخصي: عرض وتحديث وتغيير كلمة المرور وحذف الحساب. Errors read as AuthRepository's: a 401
 * gives "انتهت الجلسة، يرجى تسجيل الدخول", which HomeActivity looks for.
 */
public class ProfileRepository {

    private final Context appCtx;
    private final ApiService api;

    public ProfileRepository(Context ctx) {
        this.appCtx = ctx.getApplicationContext();
        this.api = ApiClient.get(appCtx);
    }

    public void getProfile(ApiCallback<User> cb) {
        AuthRepository.enqueue(api.profile(), r -> r.data, cb);
    }

    /**
     * fields uses the profile's JSON keys (name, email, phone, student_number, country_id,
     * university_id, branch_id, college_id, major_id, level, current_term, gender); only those
     * given change.
     */
    public void update(Map<String, Object> fields, ApiCallback<User> cb) {
        AuthRepository.enqueue(api.updateProfile(fields), r -> r.data, cb);
    }

    public void changePassword(String current, String password, String confirmation,
                               ApiCallback<MessageResponse> cb) {
        Map<String, String> body = new HashMap<>();
        body.put("current_password", current);
        body.put("password", password);
        body.put("password_confirmation", confirmation);
        AuthRepository.enqueue(api.changePassword(body), r -> r, cb);
    }

    /** On success the session and the cached visibility are cleared too. */
    public void delete(ApiCallback<MessageResponse> cb) {
        AuthRepository.enqueue(api.deleteProfile(), r -> {
            new AuthRepository(appCtx).clearSession();
            return r;
        }, cb);
    }
}
