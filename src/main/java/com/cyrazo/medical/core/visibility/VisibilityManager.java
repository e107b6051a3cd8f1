package com.cyrazo.medical.core.visibility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cyrazo.medical.model.VisibilityInfo;
import com.google.gson.Gson;

/**
 * يدير تخزين / قراءة آخر قيمة visibility
 * ويوفّر فحص allowed_sources = ["assets", "contents"]
 */
public class VisibilityManager {
    private static final String SP = "visibility";
    private static final String KEY = "me_visibility_json";

    private final Context appCtx;
    private final Gson gson = new Gson();

    public VisibilityManager(Context ctx) {
        // The application context is kept, so the manager never holds on to an Activity.
        this.appCtx = ctx.getApplicationContext();
    }

    /** احفظ القيمة (null تحذف القيمة المخزّنة) */
    public void save(VisibilityInfo visibility) {
        SharedPreferences sp = appCtx.getSharedPreferences(SP, Context.MODE_PRIVATE);
        if (visibility == null) {
            // Removing the key makes load() return null, which denies every source.
            sp.edit().remove(KEY).apply();
        } else {
            sp.edit().putString(KEY, gson.toJson(visibility)).apply();
        }
    }

    /** اقرأ آخر قيمة مخزّنة (قد تكون null) */
    public VisibilityInfo load() {
        SharedPreferences sp = appCtx.getSharedPreferences(SP, Context.MODE_PRIVATE);
        String json = sp.getString(KEY, null);
        // A missing, blank or unparseable value yields null, never an exception.
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return gson.fromJson(json, VisibilityInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** هل مسموح بمصدر معيّن؟ */
    public boolean isAllowed(String source) {
        // Each call reads and parses the stored JSON again; nothing is cached between calls.
        VisibilityInfo v = load();
        // Deny by default: no stored value or no allowed_sources list gives false.
        return v != null
                && v.allowed_sources != null
                && v.allowed_sources.contains(source);
    }

    public boolean isAssetsAllowed() {
        return isAllowed("assets");
    }

    public boolean isContentsAllowed() {
        return isAllowed("contents");
    }

    /**
     * يتحقق من المصدر؛ إن لم يكن مسموحاً يُظهر رسالة ويغلق الشاشة.
     * أرجع true إذا كان مسموحاً.
     */
    public boolean enforceOrFinish(Activity activity, String source, String denyMessage) {
        boolean allowed = isAllowed(source);
        if (!allowed) {
            Toast.makeText(activity, denyMessage, Toast.LENGTH_SHORT).show();
            // finish() does not end the caller's method, so the caller must stop its own setup
            // when this returns false.
            activity.finish();
        }
        return allowed;
    }
}
