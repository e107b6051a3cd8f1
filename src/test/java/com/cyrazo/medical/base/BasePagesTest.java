/*
 * Opens the app's fixed pages with Robolectric and checks what each shows and where its controls
 * lead. These are the policies center with its four policy pages, the subscription plans, the
 * about and programmer pages, the owner and scholarship pages, and the AI feature cards. Unlike
 * the auth tests it does not extend BackendTest. It uses Screens.open to build activities and
 * Screens.next to read the intent a click starts. Most checks read the shared toolbar_title view,
 * the bottom navigation's visibility or launched intents' data.
 */
package com.cyrazo.medical.base;

import static com.cyrazo.medical.testutil.Screens.next;
import static com.cyrazo.medical.testutil.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.ai.AiFeaturesActivity;
import com.cyrazo.medical.ui.activity.pages.AboutActivity;
import com.cyrazo.medical.ui.activity.pages.OwnerActivity;
import com.cyrazo.medical.ui.activity.pages.ProgrammerActivity;
import com.cyrazo.medical.ui.activity.pages.ScholarshipOfficeActivity;
import com.cyrazo.medical.ui.activity.policies.DisclaimerActivity;
import com.cyrazo.medical.ui.activity.policies.PoliciesCenterActivity;
import com.cyrazo.medical.ui.activity.policies.PrivacyPolicyActivity;
import com.cyrazo.medical.ui.activity.policies.PurchasePolicyActivity;
import com.cyrazo.medical.ui.activity.policies.TermsActivity;
import com.cyrazo.medical.ui.activity.subscriptions.SubscriptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BasePagesTest {

    /**
     * Reads the shared custom title view, not the Toolbar's own title.
     */
    private static String toolbarTitle(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void policiesCenterOpensEachPageWithItsTextAndTitle() {
        PoliciesCenterActivity center = open(PoliciesCenterActivity.class);
        assertEquals("مركز السياسات", toolbarTitle(center));
        // The center itself hides the bottom navigation, while each policy page checked below
        // shows it.
        assertEquals(View.GONE, center.findViewById(R.id.bottom_nav).getVisibility());

        // The four arrays are parallel: index i gives a button, the page it opens, that page's
        // title resource and a phrase its text must contain.
        int[] buttons = {R.id.btnPrivacy, R.id.btnTerms, R.id.btnPurchase, R.id.btnDisclaimer};
        Class<?>[] pages = {PrivacyPolicyActivity.class, TermsActivity.class,
                PurchasePolicyActivity.class, DisclaimerActivity.class};
        int[] titles = {R.string.privacy_policy, R.string.terms_of_use, R.string.purchase_policy,
                R.string.disclaimer};
        String[] texts = {"سياسة الخصوصية هذه", "تطبيق المنهج الطبي", "لا ندعم الشراء عبر Google Play",
                "لأغراض تعليمية فقط"};
        for (int i = 0; i < buttons.length; i++) {
            center.findViewById(buttons[i]).performClick();
            Intent intent = next(center);
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity page = open((Class<Activity>) pages[i], intent);
            assertEquals(page.getString(titles[i]), toolbarTitle(page));
            String content = ((TextView) page.findViewById(R.id.tvContent)).getText().toString();
            // Only a fragment is matched, and a failure prints the whole text as the message.
            assertTrue(content, content.contains(texts[i]));
            assertEquals(View.VISIBLE, page.findViewById(R.id.bottom_nav).getVisibility());
        }
    }

    @Test
    public void subscriptionsShowsThreePlansWithTitleAndUp() {
        SubscriptionsActivity a = open(SubscriptionsActivity.class);
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // This screen sets its Toolbar as the action bar and uses the Toolbar's title, not
        // toolbar_title.
        assertEquals("اشتراكاتي", toolbar.getTitle().toString());
        ActionBar ab = a.getSupportActionBar();
        // Up navigation must be enabled on the action bar.
        assertTrue((ab.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        RecyclerView recycler = a.findViewById(R.id.recycler);
        // The adapter must hold exactly three plans.
        assertEquals(3, recycler.getAdapter().getItemCount());
        // findViewByPosition works because the screen has been laid out by open(); the first row's
        // text1 carries the plan title.
        View first = recycler.getLayoutManager().findViewByPosition(0);
        assertEquals("خطة فصلية", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());

        // android.R.id.home is the up arrow, and handling it must finish the activity.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsVersionYearAndOpensProgrammerAndTelegram() {
        AboutActivity a = open(AboutActivity.class);
        assertEquals(a.getString(R.string.about_app), toolbarTitle(a));
        // A screen that keeps the drawer off hides its button.
        assertEquals(View.GONE, a.findViewById(R.id.btnDrawer).getVisibility());
        // The version line is matched exactly, so a different version name needs this string
        // updated.
        assertEquals("أصدار التطبيق 1.0", ((TextView) a.findViewById(R.id.tvAppVersion)).getText().toString());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) a.findViewById(R.id.tvCopyright)).getText().toString().contains(year));

        a.findViewById(R.id.cardProgrammer).performClick();
        assertEquals(ProgrammerActivity.class.getName(), next(a).getComponent().getClassName());

        // The Telegram card must start an ACTION_VIEW intent on a fixed profile URL.
        a.findViewById(R.id.cardTelegram).performClick();
        Intent tg = next(a);
        assertEquals(Intent.ACTION_VIEW, tg.getAction());
        assertEquals("https://t.me/example_user", tg.getDataString());
    }

    @Test
    public void programmerRowsOpenTheirContacts() {
        ProgrammerActivity a = open(ProgrammerActivity.class);
        assertEquals(a.getString(R.string.title_programmer), toolbarTitle(a));
        a.findViewById(R.id.llEmail).performClick();
        // Only the scheme or a host fragment is checked for each contact, not the full address.
        assertEquals("mailto", next(a).getData().getScheme());
        a.findViewById(R.id.llFacebook).performClick();
        assertTrue(next(a).getDataString().contains("facebook.com"));
        a.findViewById(R.id.llWhatsApp).performClick();
        assertTrue(next(a).getDataString().contains("wa.me"));
    }

    @Test
    public void ownerAndScholarshipPagesOpen() {
        OwnerActivity owner = open(OwnerActivity.class);
        assertEquals("مالك التطبيق", toolbarTitle(owner));
        // Unlike About, the owner page keeps the drawer button visible.
        assertEquals(View.VISIBLE, owner.findViewById(R.id.btnDrawer).getVisibility());
        AppCompatActivity s = open(ScholarshipOfficeActivity.class);
        assertEquals("مكتب المنح", toolbarTitle(s));
        // The base layout's content container must hold exactly one child, the page's own layout.
        assertEquals(1, ((android.view.ViewGroup) s.findViewById(R.id.base_content)).getChildCount());
    }

    @Test
    public void aiFeatureCardsAnswerComingSoon() {
        AiFeaturesActivity a = open(AiFeaturesActivity.class);
        // Each of the three cards must answer with the same coming-soon toast; the toast record is
        // cleared before each click.
        for (int id : new int[]{R.id.cardAiChat, R.id.cardAiQuiz, R.id.cardAiTranscribe}) {
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("قريبا", ShadowToast.getTextOfLatestToast());
        }
    }
}
