package com.cyrazo.medical.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Store;
import backend.StubServer;

/**
 * Base for tests that reach the backend stand-in: a fresh stand-in per test on 127.0.0.1:0, with
 * "medical.server" pointing ApiClient at it. Subclasses add @RunWith(RobolectricTestRunner.class).
 */
public abstract class BackendTest {

    public static final String PASSWORD = "secret123";

    protected StubServer server;
    protected Context context;

    /** A registered user; token is also saved where the app reads it ("auth"/"token"). */
    public static final class TestUser {
        public long id;
        public String email;
        public String token;
    }

    @Before
    public void startBackend() throws Exception {
        server = new StubServer(0).start();
        System.setProperty("medical.server", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // A process has one Application; each test here has its own, but lifecycle's
        // AndroidViewModelFactory keeps the first one it saw in a static. Start it afresh.
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void stopBackend() {
        System.clearProperty("medical.server");
        server.stop();
    }

    /** Registers a new user through the stand-in and saves its token as the app does. */
    protected TestUser loginNewUser() throws Exception {
        String email = "user" + System.nanoTime() + "@example.com";
        JsonObject body = new JsonObject();
        body.addProperty("name", "طالب تجريبي");
        body.addProperty("email", email);
        body.addProperty("phone", "0500000000");
        body.addProperty("password", PASSWORD);
        body.addProperty("password_confirmation", PASSWORD);
        body.addProperty("device_uuid", "test-device");
        body.addProperty("country_id", 1);
        body.addProperty("university_id", 1);
        body.addProperty("branch_id", 1);
        body.addProperty("college_id", 1);
        body.addProperty("major_id", 1);
        JsonObject data = post("auth/register", body).getAsJsonObject("data");
        TestUser u = new TestUser();
        u.id = data.getAsJsonObject("user").get("id").getAsLong();
        u.email = email;
        u.token = data.get("token").getAsString();
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("token", u.token).commit();
        return u;
    }

    /** Test-only: marks the user's e-mail verified. */
    protected void markVerified(long userId) {
        setUserField(userId, "email_verified_at", Store.now());
    }

    /** Test-only: marks the user subscribed (nothing in the stand-in or the app can do this). */
    protected void markSubscribed(long userId) {
        setUserField(userId, "has_active_subscription", true);
    }

    /** The stand-in's data, for tests that must set up or read state directly. Lock it while using it. */
    protected Store store() {
        try {
            Field f = StubServer.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void setUserField(long userId, String key, Object value) {
        Store store = store();
        synchronized (store) {
            JsonObject user = store.get("users", userId);
            if (value instanceof Boolean) user.addProperty(key, (Boolean) value);
            else user.addProperty(key, String.valueOf(value));
        }
    }

    /** Runs the main looper until the condition holds or 5 s pass; returns the condition. */
    protected static boolean idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > deadline) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The token the app has saved ("auth"/"token"), or null. */
    protected String savedToken() {
        return context.getSharedPreferences("auth", Context.MODE_PRIVATE).getString("token", null);
    }

    /** How many downloads the app has queued with the DownloadManager. */
    protected int downloadsQueued() {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    /** Logs in through the app's AuthRepository; returns the error message, or null on success. */
    protected String loginThroughApp(String email, String password) {
        String[] result = new String[2];
        new AuthRepository(context).login(email, password, new ApiCallback<User>() {
            @Override public void onSuccess(User user) { result[0] = "ok"; }
            @Override public void onError(String message) { result[0] = "error"; result[1] = message; }
        });
        if (!idleUntil(() -> result[0] != null)) throw new AssertionError("login: no answer");
        return result[1];
    }

    /** POSTs JSON straight to the stand-in (for setup only; jobs go through the app's code). */
    protected JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) throw new AssertionError("POST " + path + " → " + code + ": " + text);
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }
}
