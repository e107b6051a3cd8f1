/*
 * Exercises the home screen and everything it links to under Robolectric, against the BackendTest
 * backend. It checks the header and banners filled from the first load, the verify and activate
 * bars for each account state, and the banner carousel's order, auto-advance and tap actions. It
 * also covers the feature cards, the bottom bar and drawer, and the session-expired and logout
 * routes. openHome builds HomeActivity and waits until that first load has shown up. Each test
 * clicks a view and reads the intent it started through next or getNextStartedActivity, then
 * asserts the target class or data.
 */
package com.cyrazo.medical.home;

import static com.cyrazo.medical.testutil.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrazo.medical.R;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.activity.ai.AiFeaturesActivity;
import com.cyrazo.medical.ui.activity.auth.ActivationActivity;
import com.cyrazo.medical.ui.activity.auth.LoginActivity;
import com.cyrazo.medical.ui.activity.auth.VerifyEmailActivity;
import com.cyrazo.medical.ui.activity.auth.WelcomeActivity;
import com.cyrazo.medical.ui.activity.complaints.ComplaintsActivity;
import com.cyrazo.medical.ui.activity.contents.ContentsListActivity;
import com.cyrazo.medical.ui.activity.home.HomeActivity;
import com.cyrazo.medical.ui.activity.materials.MaterialsActivity;
import com.cyrazo.medical.ui.activity.medical.ClinicalSubjectsActivity;
import com.cyrazo.medical.ui.activity.medical.MedContentHomeActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalYearsActivity;
import com.cyrazo.medical.ui.activity.pages.AboutActivity;
import com.cyrazo.medical.ui.activity.pages.ActivityButtonsActivity;
import com.cyrazo.medical.ui.activity.pages.AppContentActivity;
import com.cyrazo.medical.ui.activity.pages.AppFeaturesActivity;
import com.cyrazo.medical.ui.activity.pages.ContentAssistantsActivity;
import com.cyrazo.medical.ui.activity.pages.CoursesActivity;
import com.cyrazo.medical.ui.activity.pages.MedicalTipsActivity;
import com.cyrazo.medical.ui.activity.pages.OwnerActivity;
import com.cyrazo.medical.ui.activity.pages.PracticePdfsActivity;
import com.cyrazo.medical.ui.activity.pages.ProgrammerActivity;
import com.cyrazo.medical.ui.activity.pages.ResearchPdfsActivity;
import com.cyrazo.medical.ui.activity.pages.ReviewsActivity;
import com.cyrazo.medical.ui.activity.pages.ScholarshipOfficeActivity;
import com.cyrazo.medical.ui.activity.pages.StudyGuidesActivity;
import com.cyrazo.medical.ui.activity.policies.PoliciesCenterActivity;
import com.cyrazo.medical.ui.activity.profile.ProfileActivity;
import com.cyrazo.medical.ui.activity.requests.StudentRequestsActivity;
import com.cyrazo.medical.ui.activity.settings.UserDevicesActivity;
import com.cyrazo.medical.ui.activity.splash.SplashActivity;
import com.cyrazo.medical.ui.activity.subscriptions.SubscriptionsActivity;
import com.cyrazo.medical.ui.activity.visibility.VisibilityActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /** Home started directly (it is behind the activation gate), its profile call answered. */
    private HomeActivity openHome() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // idleUntil polls this condition, and assertTrue fails the test if neither a filled header
        // name nor visible banners appear.
        assertTrue(idleUntil(() -> !((TextView) headerView(a, R.id.tvHeaderName)).getText().toString().isEmpty()
                || a.findViewById(R.id.bannersContainer).getVisibility() == View.VISIBLE));
        return a;
    }

    private static View headerView(Activity a, int id) {
        // Ids are looked up inside the navigation drawer's first header view.
        NavigationView nav = a.findViewById(R.id.nav_view);
        return nav.getHeaderView(0).findViewById(id);
    }

    private static void assertOpens(Activity a, Class<?> screen) {
        assertEquals(screen.getName(), next(a).getComponent().getClassName());
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * With no saved last-login e-mail, both the resend button and the open button go to
     * VerifyEmailActivity. Once that e-mail is saved, resend calls the server and shows the sent
     * toast.
     */
    @Test
    public void unverifiedUserSeesVerifyBarAndResendsToLastLoginEmail() throws Exception {
        TestUser u = loginNewUser();
        HomeActivity a = openHome();
        assertEquals("طالب تجريبي", ((TextView) headerView(a, R.id.tvHeaderName)).getText().toString());
        assertEquals(u.email, ((TextView) headerView(a, R.id.tvHeaderEmail)).getText().toString());
        assertTrue(visible(a, R.id.bannerVerify));
        assertFalse(visible(a, R.id.bannerActivate));

        // No saved login e-mail: the verify screen opens instead.
        a.findViewById(R.id.btnResendVerify).performClick();
        assertOpens(a, VerifyEmailActivity.class);
        a.findViewById(R.id.btnOpenVerify).performClick();
        assertOpens(a, VerifyEmailActivity.class);

        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("last_login_email", u.email).commit();
        // The user's stored e-mail is made to differ from the saved login e-mail. The later check
        // that it stays changed shows resend does not write the login e-mail back.
        String oldHash, changed = "changed-" + u.email;              // changed in Profile since login
        synchronized (store()) {
            oldHash = store().get("users", u.id).get("verify_hash").getAsString();
            store().get("users", u.id).addProperty("email", changed);
        }
        a.findViewById(R.id.btnResendVerify).performClick();
        assertTrue(idleUntil(() -> "تم إرسال رابط التفعيل إلى بريدك".equals(latestToast())));
        synchronized (store()) {
            // A new verify_hash shows the server actually handled the resend.
            assertFalse(oldHash.equals(store().get("users", u.id).get("verify_hash").getAsString()));
            assertEquals(changed, store().get("users", u.id).get("email").getAsString());
        }
    }

    /**
     * A verified user without a subscription sees only the activate bar, and its button opens
     * ActivationActivity. After markSubscribed, a newly opened home shows neither bar.
     */
    @Test
    public void verifiedUserWithoutSubscriptionSeesActivateBar() throws Exception {
        TestUser u = loginNewUser();
        markVerified(u.id);
        HomeActivity a = openHome();
        assertTrue(visible(a, R.id.bannerActivate));
        assertFalse(visible(a, R.id.bannerVerify));
        a.findViewById(R.id.btnGoActivate).performClick();
        assertOpens(a, ActivationActivity.class);

        markSubscribed(u.id);
        HomeActivity subscribed = openHome();
        assertFalse(visible(subscribed, R.id.bannerActivate));
        assertFalse(visible(subscribed, R.id.bannerVerify));
    }

    @Test
    public void openBannersComeSortedWithoutClosedOrExpiredAndSlide() throws Exception {
        TestUser u = loginNewUser();
        markVerified(u.id);
        HomeActivity a = openHome();
        assertTrue(idleUntil(() -> visible(a, R.id.bannersContainer)));
        ViewPager2 pager = a.findViewById(R.id.bannersPager);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(pager);
        // Seed: ids 2, 5, 1, 6, 7, 8, 9 by sort_order; 3 is closed, 4 expired.
        long[] expected = {2, 5, 1, 6, 7, 8, 9};
        assertEquals(expected.length, adapter.getItemCount());
        // The adapter must report each banner's id from getItemId, since the order is checked by
        // id and not by title.
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], adapter.getItemId(i));
        // The indicator must have one tab per banner.
        assertEquals(expected.length, ((TabLayout) a.findViewById(R.id.bannersIndicator)).getTabCount());

        assertEquals(0, pager.getCurrentItem());
        // Each 3600 ms of idle main-looper time must move the pager by exactly one page, from 0 to
        // 1 and then to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void tappingEachKindOfBannerDoesItsAction() throws Exception {
        TestUser u = loginNewUser();
        markVerified(u.id);
        HomeActivity a = openHome();
        assertTrue(idleUntil(() -> visible(a, R.id.bannersContainer)));
        ViewPager2 pager = a.findViewById(R.id.bannersPager);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(pager);
        FrameLayout parent = new FrameLayout(a);
        // A single holder is created on a detached FrameLayout and rebound to each position in
        // turn. This way every banner's click action is tried without scrolling the pager.
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(parent, 0);

        // In the sorted order: url, target_url, materials, contents, profile, verify, activate.
        Object[] actions = {"https://example.com/offer", "https://example.com/news", MaterialsActivity.class,
                ContentsListActivity.class, ProfileActivity.class, VerifyEmailActivity.class, ActivationActivity.class};
        for (int i = 0; i < actions.length; i++) {
            adapter.onBindViewHolder(h, i);
            h.itemView.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertNotNull(next);
            // String entries are external links, expected as ACTION_VIEW intents carrying that
            // data. Class entries are in-app screens.
            if (actions[i] instanceof String) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(actions[i], next.getDataString());
            } else {
                assertEquals(((Class<?>) actions[i]).getName(), next.getComponent().getClassName());
            }
        }
        // The bound banner shows its title.
        assertEquals("فعّل حسابك", ((TextView) h.itemView.findViewById(R.id.tvTitle)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(ViewPager2 pager) {
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
    }

    /**
     * Clicks the 20 home cards in order, pairing each one with targets by index. A class expects
     * that screen, a string expects that data URI, and null expects that nothing starts and the
     * coming-soon toast appears. Both arrays must keep the same length and order.
     */
    @Test
    public void everyFeatureCardOpensItsScreenLinkOrSaysSoon() throws Exception {
        loginNewUser();
        HomeActivity a = openHome();
        int[] cards = {R.id.btnContent, R.id.cardAi, R.id.cardSubscriptions, R.id.cardRequests,
                R.id.cardComplaints, R.id.cardDevices, R.id.cardCourses, R.id.cardStudentActivities,
                R.id.cardMedicalTips, R.id.cardResearchPdfs, R.id.cardPracticePdfs, R.id.cardMedicalTranslator,
                R.id.cardMedicalTerms, R.id.cardClinicalSubjects, R.id.cardStudyGuide, R.id.cardDiscussionGroup,
                R.id.cardScholarshipOffice, R.id.cardRecruitmentOffice, R.id.cardReviews, R.id.cardOwner};
        Object[] targets = {AboutActivity.class, AiFeaturesActivity.class, SubscriptionsActivity.class,
                StudentRequestsActivity.class, ComplaintsActivity.class, UserDevicesActivity.class,
                CoursesActivity.class, ActivityButtonsActivity.class, MedicalTipsActivity.class,
                ResearchPdfsActivity.class, PracticePdfsActivity.class, "https://www.tbeeb.net/medical-dictionary/",
                "https://openmd.com/", ClinicalSubjectsActivity.class, StudyGuidesActivity.class, null,
                ScholarshipOfficeActivity.class, null, ReviewsActivity.class, OwnerActivity.class};
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (targets[i] == null) {
                assertNull(next);
                assertEquals("قريبا", latestToast());
            } else if (targets[i] instanceof String) {
                assertEquals(targets[i], next.getDataString());
            } else {
                assertEquals(((Class<?>) targets[i]).getName(), next.getComponent().getClassName());
            }
        }
    }

    /**
     * A token the server rejects makes Home route to LoginActivity and remove the saved token.
     */
    @Test
    public void expiredSessionSendsTheUserToLogin() throws Exception {
        loginNewUser();
        // The saved token in the auth preferences is overwritten after login, so the next
        // authorised call fails.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("token", "revoked").commit();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = next(a);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(savedToken());
    }

    @Test
    public void bottomBarAndEveryDrawerItemOpenTheirScreens() throws Exception {
        loginNewUser();
        HomeActivity a = openHome();
        // The contents, assets and profile items each open their own screen from Home.
        int[] bottom = {R.id.nav_contents, R.id.nav_assets, R.id.nav_profile};
        Class<?>[] bottomScreens = {MedicalYearsActivity.class, MedContentHomeActivity.class, ProfileActivity.class};
        for (int i = 0; i < bottom.length; i++) {
            a.findViewById(bottom[i]).performClick();
            assertOpens(a, bottomScreens[i]);
        }
        // Home is the current item: choosing it again opens nothing.
        a.findViewById(R.id.nav_home).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // From another screen, the home item does open HomeActivity, so the do-nothing case
        // applies only to the current screen.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.nav_home).performClick();
        assertOpens(profile, HomeActivity.class);

        int[] items = {R.id.drawer_home, R.id.drawer_profile, R.id.menu_visibility, R.id.drawer_materials,
                R.id.menu_policies_center, R.id.menu_about, R.id.menu_owner, R.id.menu_programmer,
                R.id.menu_app_features, R.id.menu_app_content, R.id.menu_content_assistants};
        Class<?>[] screens = {HomeActivity.class, ProfileActivity.class, VisibilityActivity.class,
                MaterialsActivity.class, PoliciesCenterActivity.class, AboutActivity.class, OwnerActivity.class,
                ProgrammerActivity.class, AppFeaturesActivity.class, AppContentActivity.class,
                ContentAssistantsActivity.class};
        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        // Every drawer item but logout is one of these.
        assertEquals(items.length + 1, menu.size());
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only when the item exists and its selection was
            // handled.
            assertTrue(menu.performIdentifierAction(items[i], 0));
            assertOpens(a, screens[i]);
        }
    }

    /**
     * Logout is confirmed through the dialog's positive button. It goes to WelcomeActivity with
     * FLAG_ACTIVITY_CLEAR_TASK and clears the token. A later splash, once first run is over, also
     * routes to Welcome.
     */
    @Test
    public void logoutReturnsToWelcomeAndSplashThenRoutesToWelcome() throws Exception {
        loginNewUser();
        HomeActivity a = openHome();
        NavigationView nav = a.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(R.id.drawer_logout, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent next = next(a);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes Home from the task, so Back cannot return to it after
        // logout.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(savedToken());

        // With isFirstRun set to false, the splash's route here depends on the token that logout
        // removed.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
