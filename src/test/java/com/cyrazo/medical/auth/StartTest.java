/*
 * Checks where the app goes when it is launched. The first start walks onboarding pages 1 to 7 to
 * the welcome screen, and later starts are routed by the saved token and the account's state.
 * start() builds the package's launch intent and opens it, next() waits for the activity a screen
 * starts, open() builds that activity from its intent, and click() combines a click with next().
 * These package-level helpers and notFirstRun() are also used by AccountScreensTest.
 */
package com.cyrazo.medical.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.testutil.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric launches the manifest's launcher activity with the stand-in running
 * (README: "Start the app"). Each screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {

    /**
     * Onboarding pages are separate classes named with the page number appended, such as
     * OnboardingActivity3.
     */
    private static final String ONBOARDING = "com.cyrazo.medical.ui.onboarding.OnboardingActivity";
    private static final String AUTH = "com.cyrazo.medical.ui.activity.auth.";

    @Test
    public void firstStartShowsOnboardingOneToSevenThenWelcome() throws Exception {
        // The launcher activity starts the first onboarding page itself, so that intent is
        // followed before the loop.
        Activity page = open(next(start()));
        int[] dots = {R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.dot5, R.id.dot6, R.id.dot7};
        for (int k = 1; k <= 7; k++) {
            assertEquals(ONBOARDING + k, page.getClass().getName());
            // Exactly one dot, the one for page k, must show dot_active; drawables are compared by
            // their constant state.
            for (int d = 0; d < 7; d++) {
                assertEquals("page " + k + " dot " + (d + 1), d == k - 1,
                        ((ImageView) page.findViewById(dots[d])).getDrawable().getConstantState()
                                .equals(ContextCompat.getDrawable(page, R.drawable.dot_active).getConstantState()));
            }
            // Each page after the first goes back one page; only the started intent is checked, so
            // page stays the current page.
            if (k > 1) assertEquals(ONBOARDING + (k - 1), click(page, R.id.previous_button));
            // Skip is tried only on page 3, where it goes straight to the welcome screen.
            if (k == 3) assertEquals(AUTH + "WelcomeActivity", click(page, R.id.skip_button));
            // On the last page skip is hidden but still takes space, since it is INVISIBLE rather
            // than GONE.
            if (k == 7) assertEquals(View.INVISIBLE, page.findViewById(R.id.skip_button).getVisibility());
            String target = k < 7 ? ONBOARDING + (k + 1) : AUTH + "WelcomeActivity";
            page.findViewById(R.id.next_button).performClick();
            // The started page, or welcome after page 7, becomes the page for the next round.
            page = open(next(page));
            assertEquals(target, page.getClass().getName());
        }
        assertEquals(AUTH + "LoginActivity", click(page, R.id.loginButton));
        assertEquals(AUTH + "RegisterActivity", click(page, R.id.registerButton));
    }

    @Test
    public void laterStartsRouteBySavedToken() throws Exception {
        // Marks onboarding as seen so the launcher routes to the auth screens.
        notFirstRun(context);
        assertEquals(AUTH + "WelcomeActivity", route());            // no token

        TestUser u = loginNewUser();
        assertEquals(AUTH + "VerifyEmailActivity", route());        // unverified
        markVerified(u.id);
        assertEquals(AUTH + "ActivationActivity", route());         // verified, no subscription
        markSubscribed(u.id);                                       // test-only
        assertEquals("com.cyrazo.medical.ui.activity.home.HomeActivity", route());
        // Routing to Home must leave the visibility settings cached in VisibilityManager.
        assertNotNull(new VisibilityManager(context).load());       // cached before Home

        // An invalid token is written directly, and commit() makes it visible before the next
        // launch.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("token", "stale").commit();
        assertEquals(AUTH + "WelcomeActivity", route());            // refused token
        // A token the server refuses is cleared, and so is the visibility cache.
        assertNull(savedToken());
        assertNull(new VisibilityManager(context).load());
    }

    // ---- helpers shared with AccountScreensTest

    static void notFirstRun(Context c) {
        // commit() writes synchronously, so the next launched activity already sees isFirstRun as
        // false.
        c.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
    }

    /** The manifest's launcher activity, started as the system starts it. */
    Activity start() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null intent would mean the manifest declares no launcher activity.
        assertNotNull(launch);
        Activity a = open(launch);
        System.out.println("[screen] " + a.getClass().getSimpleName());
        return a;
    }

    private String route() throws Exception {
        // The class name of the screen that the launcher starts next.
        return next(start()).getComponent().getClassName();
    }

    /** The next activity the screen starts, idling until it does; printed. */
    static Intent next(Activity a) {
        // Screens.next does the waiting; this wrapper only logs the transition.
        Intent i = Screens.next(a);
        System.out.println("[screen] " + a.getClass().getSimpleName() + " → " + i.getComponent().getShortClassName());
        return i;
    }

    static Activity open(Intent i) throws Exception {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the screen is
        // ready for clicks.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Clicks the view and returns the class name of the activity that it starts. */
    static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        return next(a).getComponent().getClassName();
    }
}
