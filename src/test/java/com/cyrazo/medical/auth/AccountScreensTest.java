/*
 * Drives the account screens (register, email verification, activation, login and forgot password)
 * as a user would, through Robolectric activities that talk to the test server provided by
 * BackendTest. Each test types into fields and clicks buttons. It then checks the toast or field
 * error shown, the next activity started, and the backend store or saved preferences. Navigation
 * helpers come from StartTest and typing from Screens. assertToast clears earlier toasts first, so
 * it only matches a toast caused by its own click.
 */
package com.cyrazo.medical.auth;

import static com.cyrazo.medical.auth.StartTest.click;
import static com.cyrazo.medical.auth.StartTest.next;
import static com.cyrazo.medical.auth.StartTest.open;
import static com.cyrazo.medical.testutil.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.activity.auth.ActivationActivity;
import com.cyrazo.medical.ui.activity.auth.ForgotPasswordActivity;
import com.cyrazo.medical.ui.activity.auth.LoginActivity;
import com.cyrazo.medical.ui.activity.auth.RegisterActivity;
import com.cyrazo.medical.ui.activity.auth.VerifyEmailActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/** The account jobs, each through its real screen, AuthRepository, ApiClient and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends BackendTest {

    /**
     * Package prefix of the auth activities, joined with a class name to compare against started
     * intents.
     */
    private static final String AUTH = "com.cyrazo.medical.ui.activity.auth.";
    /**
     * Kept as a name rather than a class; successful register, verify and login clicks all lead to
     * this routing screen.
     */
    private static final String SPLASH = "com.cyrazo.medical.ui.activity.splash.SplashActivity";

    @Before
    public void started() {
        // Without this flag the splash routing would send each flow to onboarding instead of the
        // auth screens checked below.
        StartTest.notFirstRun(context);   // onboarding was seen on the first start
    }

    @Test
    public void registerRefusesWhatTheServerRefusesThenGoesToVerify() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spinner country = a.findViewById(R.id.spCountry), university = a.findViewById(R.id.spUniversity);
        Spinner major = a.findViewById(R.id.spMajor);
        // Waits for the initial cascade of list loads to reach the major list before the country
        // is changed.
        assertTrue(idleUntil(() -> major.getCount() > 0));
        country.setSelection(1);                                    // مصر → جامعة القاهرة → … → major 4
        // Waits until the university list shows the expected name and the major list has been
        // reloaded to exactly one id, 4.
        assertTrue(idleUntil(() -> "جامعة القاهرة".equals(university.getSelectedItem())
                && Arrays.asList(4L).equals(major.getTag())));     // the ids the list keeps
        ((Spinner) a.findViewById(R.id.spLevel)).setSelection(2);
        ((Spinner) a.findViewById(R.id.spGender)).setSelection(1);
        type(a, R.id.etName, "طالبة جديدة");
        type(a, R.id.etEmail, "new@example.com");
        type(a, R.id.etPassword, "secret123");
        // A confirmation that differs from the password must be rejected with a toast before any
        // account is made.
        type(a, R.id.etPassword2, "other123");
        assertToast(a, R.id.btnRegister, "تأكيد كلمة المرور غير مطابق.");
        type(a, R.id.etPassword2, "secret123");
        // An email already held by the seeded student must be refused as a duplicate.
        type(a, R.id.etEmail, "student@example.com");
        assertToast(a, R.id.btnRegister, "البريد الإلكتروني مستخدم مسبقًا.");
        type(a, R.id.etEmail, "new@example.com");

        // With valid input the click registers the account and the app moves on to the splash
        // router.
        a.findViewById(R.id.btnRegister).performClick();
        Intent splash = next(a);
        assertEquals(SPLASH, splash.getComponent().getClassName());
        // Registering also signs the new user in, so a token is saved.
        assertNotNull(savedToken());
        JsonObject user;
        // Reads the new user's row under the store's lock.
        synchronized (store()) { user = store().where("users", "email", "new@example.com").get(0); }
        assertEquals(4, user.get("major_id").getAsInt());
        // Spinner position 2 is saved as level 3 and gender position 1 as female; these asserts
        // pin that mapping down.
        assertEquals(3, user.get("level").getAsInt());
        assertEquals("female", user.get("gender").getAsString());
        // Opening the splash intent shows that a new, unverified account is routed to email
        // verification.
        assertEquals(AUTH + "VerifyEmailActivity", next(open(splash)).getComponent().getClassName());
    }

    @Test
    public void verifyEmailResendsAndGoesOnOnlyOnceTheLinkIsOpened() throws Exception {
        // loginNewUser creates and signs in a fresh account and returns a TestUser whose id and
        // email are used below.
        TestUser u = loginNewUser();
        VerifyEmailActivity a = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        TextView email = a.findViewById(R.id.tvEmail);
        // The screen fills in the email after loading the user, so the test idles until it
        // appears.
        assertTrue(idleUntil(() -> u.email.equals(email.getText().toString())));

        // Before the link has been opened, the confirm button only answers with a toast.
        assertToast(a, R.id.btnIHaveVerified, "لم يتم تأكيد بريدك بعد");
        // The stored verification hash is read before and after the resend, to prove that the
        // resend issued a new link.
        String oldHash = verifyHash(u.id);
        assertToast(a, R.id.btnResend, "تم إرسال رابط التفعيل إلى بريدك الإلكتروني.");
        String hash = verifyHash(u.id);
        assertFalse(hash.equals(oldHash));                          // a new link was mailed

        // Opens the verification URL over plain HTTP, outside the app, the way a mail client
        // would.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/auth/email/verify/"
                + u.id + "/" + hash).openConnection();             // the user opens the link
        assertEquals(200, c.getResponseCode());
        // Once the backend has marked the email verified, the same button leads to the splash
        // router.
        assertEquals(SPLASH, click(a, R.id.btnIHaveVerified));
    }

    @Test
    public void activationRefusesTheCodeAndLetsNobodyPast() throws Exception {
        TestUser u = loginNewUser();
        // Verification is set in the store so that activation, not email verification, is the
        // screen under test.
        markVerified(u.id);
        ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        EditText code = a.findViewById(R.id.etCode);
        a.findViewById(R.id.btnActivate).performClick();
        // An empty code is refused on the field itself.
        assertEquals("رمز التفعيل مطلوب", String.valueOf(code.getError()));

        type(a, R.id.etCode, "ABCD-1234");
        // An unknown code is refused by the server; the screen stays put and the store still shows
        // no subscription.
        assertToast(a, R.id.btnActivate, "رمز التفعيل غير صالح أو منتهي.");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(store().get("users", u.id).get("has_active_subscription").getAsBoolean());
        // The request-code button sends the user to the subscription plans instead.
        a.findViewById(R.id.btnRequestCode).performClick();
        Intent plans = next(a);
        assertEquals("com.cyrazo.medical.ui.activity.subscriptions.SubscriptionsActivity", plans.getComponent().getClassName());
        assertEquals(View.GONE, open(plans).findViewById(R.id.bottom_nav).getVisibility());   // no way on to Home
    }

    @Test
    public void loginWithWrongThenRightPassword() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.btnLogin).performClick();
        // An empty email is reported as a TextInputLayout error rather than a toast.
        assertEquals("البريد الإلكتروني مطلوب", String.valueOf(((TextInputLayout) a.findViewById(R.id.tilEmail)).getError()));

        type(a, R.id.etEmail, "student@example.com");
        type(a, R.id.etPassword, "wrong-password");
        assertToast(a, R.id.btnLogin, "البريد الإلكتروني أو كلمة المرور غير صحيحة.");
        // A failed login saves no token.
        assertNull(savedToken());

        type(a, R.id.etPassword, "password123");
        assertEquals(SPLASH, click(a, R.id.btnLogin));
        assertNotNull(savedToken());
        // A successful login also remembers the email under last_login_email in the auth
        // preferences.
        assertEquals("student@example.com", context.getSharedPreferences("auth", Context.MODE_PRIVATE)
                .getString("last_login_email", null));
        // The seed student is verified and not subscribed: the router stops at activation.
        assertEquals(AUTH + "ActivationActivity", next(open(new Intent(context, Class.forName(SPLASH))))
                .getComponent().getClassName());
        // The same login activity is reused, so its forgot and register links are checked after
        // the login.
        assertEquals(AUTH + "ForgotPasswordActivity", click(a, R.id.tvForgot));
        assertEquals(AUTH + "RegisterActivity", click(a, R.id.tvGoRegister));
    }

    @Test
    public void forgotPasswordSendsTheResetLink() throws Exception {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        a.findViewById(R.id.btnSend).performClick();
        assertEquals("البريد الإلكتروني مطلوب", String.valueOf(((TextInputLayout) a.findViewById(R.id.tilEmail)).getError()));
        type(a, R.id.etEmail, "nobody@example.com");
        assertToast(a, R.id.btnSend, "لا يوجد حساب بهذا البريد.");
        type(a, R.id.etEmail, "student@example.com");
        assertToast(a, R.id.btnSend, "تم إرسال رابط إعادة تعيين كلمة المرور إلى بريدك الإلكتروني.");
    }

    /**
     * Clears earlier toasts so only one caused by this click can match; on timeout the failure
     * message shows the last toast seen.
     */
    private static void assertToast(Activity a, int button, String expected) {
        ShadowToast.reset();
        a.findViewById(button).performClick();
        assertTrue("toast: " + latestToast(), idleUntil(() -> expected.equals(latestToast())));
    }

    /**
     * Reads the user's current email verification hash under the store's lock.
     */
    private String verifyHash(long userId) {
        synchronized (store()) {
            return store().get("users", userId).get("verify_hash").getAsString();
        }
    }
}
