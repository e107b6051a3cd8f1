// Stands in for the app's backend: accounts (register, login, me, e-mail verification, forgot
// password, logout, devices, visibility, profile), activation by code (a licence server: always
// refuses) and the registration lists (countries → universities → branches → colleges → majors).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class AccountsApi {

    private AccountsApi() {}

    private static final String[] TEXT_FIELDS = {"name", "phone", "student_number", "gender"};
    private static final String[] NUMBER_FIELDS = {"public_college_id", "public_major_id", "level", "current_term"};
    private static final String[] PLACE_IDS = {"country_id", "university_id", "branch_id", "college_id", "major_id"};
    private static final String[] PLACE_TABLES = {"countries", "universities", "branches", "colleges", "majors"};
    private static final String[] PLACE_KEYS = {"country", "university", "branch", "college", "major"};

    static void register(StubServer s) {
        s.post("auth/register", AccountsApi::registerUser);
        s.post("auth/login", AccountsApi::login);
        s.get("auth/me", r -> Store.data(view(r.store, r.user())));
        s.post("auth/email/resend", AccountsApi::resend);
        s.get("auth/email/verify/{id}/{hash}", AccountsApi::verify);
        s.post("auth/forgot-password", AccountsApi::forgotPassword);
        s.post("auth/logout", r -> {
            r.user();
            r.store.revokeToken(r.token());
            return StubServer.message("تم تسجيل الخروج.");
        });
        s.post("subscriptions/activate", r -> {
            r.user();
            HttpError.Fields f = new HttpError.Fields();
            f.required(r, "code", "رمز التفعيل مطلوب.");
            f.check();
            // Stands in for the licence server: no code is ever accepted here.
            throw HttpError.invalid("code", "رمز التفعيل غير صالح أو منتهي.");
        });
        s.get("me/devices", r -> {
            List<JsonObject> mine = r.store.owned("devices", r.userId());
            mine.sort(Comparator.comparing((JsonObject d) -> d.get("last_login_at").getAsString()).reversed());
            return Store.data(mine);
        });
        s.get("me/visibility", r -> Store.data(visibility(r.user())));

        s.get("profile", r -> Store.data(view(r.store, r.user())));
        s.put("profile", AccountsApi::updateProfile);
        s.post("profile/password", AccountsApi::changePassword);
        s.delete("profile", r -> {
            r.store.remove("users", r.userId());
            r.store.revokeToken(r.token());
            return StubServer.message("تم حذف الحساب.");
        });

        s.get("countries", r -> Store.data(r.store.all("countries")));
        s.get("countries/{id}/universities", r -> children(r, "countries", "universities", "country_id"));
        s.get("universities/{id}/branches", r -> children(r, "universities", "branches", "university_id"));
        s.get("branches/{id}/colleges", r -> children(r, "branches", "colleges", "branch_id"));
        s.get("colleges/{id}/majors", r -> children(r, "colleges", "majors", "college_id"));
    }

    private static Object children(Req r, String parentTable, String table, String key) {
        long id = r.id("id");
        r.store.get(parentTable, id);
        return Store.data(r.store.where(table, key, id));
    }

    private static Object registerUser(Req r) {
        HttpError.Fields f = new HttpError.Fields();
        f.required(r, "name", "الاسم مطلوب.");
        f.required(r, "email", "البريد الإلكتروني مطلوب.");
        if (f.required(r, "password", "كلمة المرور مطلوبة.")) checkNewPassword(r, f);
        checkProfile(r, f, null);
        f.check();

        JsonObject user = new JsonObject();
        user.addProperty("password", hash(r.field("password")));
        user.add("email_verified_at", null);
        user.addProperty("has_active_subscription", false);
        applyProfile(r, user);
        r.store.insert("users", user);
        sendVerification(r, user);
        return new StubServer.Reply(201, session(r, user));
    }

    private static Object login(Req r) {
        HttpError.Fields f = new HttpError.Fields();
        f.required(r, "email", "البريد الإلكتروني مطلوب.");
        f.required(r, "password", "كلمة المرور مطلوبة.");
        f.check();
        JsonObject user = userByEmail(r.store, r.field("email"));
        if (user == null || !user.get("password").getAsString().equals(hash(r.field("password")))) {
            throw HttpError.invalid("email", "البريد الإلكتروني أو كلمة المرور غير صحيحة.");
        }
        return session(r, user);
    }

    /** Records the request's device for the user and issues a token: {"data": {token, user}}. */
    private static JsonObject session(Req r, JsonObject user) {
        long userId = user.get("id").getAsLong();
        String uuid = r.field("device_uuid");
        JsonObject device = r.store.filter("devices", d -> Store.matches(d, "user_id", userId)
                && uuid != null && Store.matches(d, "device_uuid", uuid)).stream().findFirst().orElse(null);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("user_id", userId);
            device.addProperty("device_uuid", uuid);
            r.store.insert("devices", device);
        }
        device.addProperty("login_device", r.field("login_device"));
        device.addProperty("device_name", r.field("device_name"));
        device.addProperty("device_model", r.field("device_model"));
        device.addProperty("user_agent", r.header("User-Agent"));
        device.addProperty("ip_address", r.remoteIp());
        device.addProperty("last_login_at", Store.now());

        JsonObject out = new JsonObject();
        out.addProperty("token", r.store.issueToken(userId));
        out.add("user", view(r.store, user));
        return Store.data(out);
    }

    private static Object resend(Req r) {
        JsonObject user = r.userOrNull();
        if (user == null) {
            HttpError.Fields f = new HttpError.Fields();
            f.required(r, "email", "البريد الإلكتروني مطلوب.");
            f.check();
            user = userByEmail(r.store, r.field("email"));
            if (user == null) throw HttpError.invalid("email", "لا يوجد حساب بهذا البريد.");
        }
        if (isVerified(user)) throw HttpError.conflict("البريد الإلكتروني مؤكد مسبقًا.");
        sendVerification(r, user);
        return StubServer.message("تم إرسال رابط التفعيل إلى بريدك الإلكتروني.");
    }

    private static Object verify(Req r) {
        JsonObject user = r.store.get("users", r.id("id"));
        if (!user.has("verify_hash") || !user.get("verify_hash").getAsString().equals(r.param("hash"))) {
            throw new HttpError(403, "رابط التفعيل غير صالح.");
        }
        if (!isVerified(user)) user.addProperty("email_verified_at", Store.now());
        JsonObject out = StubServer.message("تم تأكيد البريد الإلكتروني.");
        out.addProperty("verified", true);
        return out;
    }

    private static Object forgotPassword(Req r) {
        HttpError.Fields f = new HttpError.Fields();
        f.required(r, "email", "البريد الإلكتروني مطلوب.");
        f.check();
        JsonObject user = userByEmail(r.store, r.field("email"));
        if (user == null) throw HttpError.invalid("email", "لا يوجد حساب بهذا البريد.");
        String token = UUID.randomUUID().toString().replace("-", "");
        // The reply says the link was e-mailed, but this stub only prints it to standard output
        // and stores the reset token nowhere.
        System.out.println("[mail] password reset link for " + user.get("email").getAsString() + ": "
                + r.server.baseUrl() + "/reset-password/" + token);
        return StubServer.message("تم إرسال رابط إعادة تعيين كلمة المرور إلى بريدك الإلكتروني.");
    }

    private static Object updateProfile(Req r) {
        JsonObject user = r.user();
        HttpError.Fields f = new HttpError.Fields();
        if (r.json().has("name")) f.required(r, "name", "الاسم مطلوب.");
        if (r.json().has("email")) f.required(r, "email", "البريد الإلكتروني مطلوب.");
        checkProfile(r, f, user);
        f.check();
        String oldEmail = user.get("email").getAsString();
        applyProfile(r, user);
        user.addProperty("updated_at", Store.now());
        if (!oldEmail.equalsIgnoreCase(user.get("email").getAsString())) {
            user.add("email_verified_at", null);
            sendVerification(r, user);
        }
        return Store.data(view(r.store, user));
    }

    private static Object changePassword(Req r) {
        JsonObject user = r.user();
        HttpError.Fields f = new HttpError.Fields();
        if (f.required(r, "current_password", "كلمة المرور الحالية مطلوبة.")
                && !user.get("password").getAsString().equals(hash(r.field("current_password")))) {
            f.add("current_password", "كلمة المرور الحالية غير صحيحة.");
        }
        if (f.required(r, "password", "كلمة المرور الجديدة مطلوبة.")) checkNewPassword(r, f);
        f.check();
        user.addProperty("password", hash(r.field("password")));
        return StubServer.message("تم تغيير كلمة المرور.");
    }

    private static void checkNewPassword(Req r, HttpError.Fields f) {
        String password = r.field("password");
        if (password.length() < 8) f.add("password", "كلمة المرور يجب ألا تقل عن 8 أحرف.");
        if (!password.equals(r.field("password_confirmation"))) {
            f.add("password", "تأكيد كلمة المرور غير مطابق.");
        }
    }

    /** The e-mail's form and uniqueness (self = the user being edited) and that given place ids exist. */
    private static void checkProfile(Req r, HttpError.Fields f, JsonObject self) {
        String email = r.field("email");
        if (email != null) {
            JsonObject owner = userByEmail(r.store, email);
            if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                f.add("email", "صيغة البريد الإلكتروني غير صحيحة.");
            } else if (owner != null && owner != self) {
                f.add("email", "البريد الإلكتروني مستخدم مسبقًا.");
            }
        }
        for (int i = 0; i < PLACE_IDS.length; i++) {
            Long id = r.longField(PLACE_IDS[i]);
            if (id != null && r.store.find(PLACE_TABLES[i], id) == null) {
                f.add(PLACE_IDS[i], "القيمة المختارة غير موجودة.");
            }
        }
        for (String k : NUMBER_FIELDS) r.longField(k);
    }

    /** Copies the profile keys the request carries onto the user. */
    private static void applyProfile(Req r, JsonObject user) {
        if (r.field("email") != null) user.addProperty("email", r.field("email").trim());
        for (String k : TEXT_FIELDS) if (r.field(k) != null) user.addProperty(k, r.field(k));
        for (String k : PLACE_IDS) if (r.field(k) != null) user.addProperty(k, r.longField(k));
        for (String k : NUMBER_FIELDS) if (r.field(k) != null) user.addProperty(k, r.longField(k));
    }

    /** The mail stand-in: prints the verification link, which GET auth/email/verify/{id}/{hash} honours. */
    private static void sendVerification(Req r, JsonObject user) {
        String hash = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("verify_hash", hash);
        // The link is printed rather than mailed; its hash stays on the user record, hidden from
        // view(), until the next send replaces it.
        System.out.println("[mail] verification link for " + user.get("email").getAsString() + ": "
                + r.server.baseUrl() + "/api/v1/auth/email/verify/" + user.get("id").getAsLong() + "/" + hash);
    }

    /** Scope from the user's record; university material ("assets") only for a linked user. */
    private static JsonObject visibility(JsonObject user) {
        JsonObject scope = new JsonObject();
        for (String k : new String[]{"university_id", "college_id", "major_id"}) scope.add(k, user.get(k));
        boolean linked = user.has("university_id") && !user.get("university_id").isJsonNull();
        JsonArray sources = new JsonArray();
        sources.add("contents");
        if (linked) sources.add("assets");
        JsonObject v = new JsonObject();
        v.add("scope", scope);
        v.addProperty("linked_to_university", linked);
        v.add("allowed_sources", sources);
        return v;
    }

    /** The user as the app reads it: no password, with the academic places' names nested. */
    static JsonObject view(Store store, JsonObject user) {
        JsonObject v = Store.without(user, "password", "verify_hash");
        for (int i = 0; i < PLACE_IDS.length; i++) {
            JsonObject place = user.has(PLACE_IDS[i]) && !user.get(PLACE_IDS[i]).isJsonNull()
                    ? store.find(PLACE_TABLES[i], user.get(PLACE_IDS[i]).getAsLong()) : null;
            v.add(PLACE_KEYS[i], place);
        }
        return v;
    }

    private static boolean isVerified(JsonObject user) {
        return user.has("email_verified_at") && !user.get("email_verified_at").isJsonNull();
    }

    static JsonObject userByEmail(Store store, String email) {
        if (email == null) return null;
        return store.filter("users", u -> u.get("email").getAsString().equalsIgnoreCase(email.trim()))
                .stream().findFirst().orElse(null);
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
