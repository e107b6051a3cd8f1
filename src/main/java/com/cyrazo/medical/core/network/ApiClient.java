package com.cyrazo.medical.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrazo.medical.core.util.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * يبني ApiService (Retrofit + Gson) ويرسل التوكن المحفوظ كـ Bearer.
 * The Java system property "medical.server" (e.g. http://127.0.0.1:8080) points the app at
 * another server: BASE_URL becomes <it>/api/v1/ and FILES_BASE <it>/storage/.
 */
public final class ApiClient {

    public static final String SERVER_PROPERTY = "medical.server";

    private static ApiService service;
    private static String serviceBase;
    private static Context serviceCtx;

    private ApiClient() {}

    /** The service is rebuilt whenever the server setting or the application changes. */
    public static synchronized ApiService get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String base = baseUrl();
        if (service == null || !base.equals(serviceBase) || app != serviceCtx) {
            OkHttpClient http = new OkHttpClient.Builder()
                    .connectTimeout(Constants.CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .readTimeout(Constants.READ_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .writeTimeout(Constants.WRITE_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read on every request, so login and logout apply at once.
                        String token = app.getSharedPreferences("auth", Context.MODE_PRIVATE)
                                .getString("token", null);
                        Request.Builder rb = chain.request().newBuilder()
                                .header("Accept", "application/json");
                        if (token != null && !token.isEmpty()) rb.header("Authorization", "Bearer " + token);
                        return chain.proceed(rb.build());
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(http)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks land on the main thread, as screens update views from them.
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build()
                    .create(ApiService.class);
            serviceBase = base;
            serviceCtx = app;
        }
        return service;
    }

    /**
     * null or blank stays as is; an absolute http(s) URL stays as is; a relative path goes under
     * FILES_BASE.
     */
    public static String toAbsoluteFileUrl(String path) {
        if (path == null || path.trim().isEmpty()) return path;
        String p = path.trim();
        String lower = p.toLowerCase(java.util.Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://")) return p;
        while (p.startsWith("/")) p = p.substring(1);
        return filesBase() + p;
    }

    private static String server() {
        String s = System.getProperty(SERVER_PROPERTY);
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    private static String baseUrl() {
        String s = server();
        return s == null ? Constants.BASE_URL : s + "/api/v1/";
    }

    private static String filesBase() {
        String s = server();
        return s == null ? Constants.FILES_BASE : s + "/storage/";
    }
}
