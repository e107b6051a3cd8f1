/*
 * Drives the home screen. onCreate wires the drawer header, the verify and activate notices, a
 * banner pager with dots and the feature grid, then calls fullReload. fullReload fetches the
 * profile, uses it to toggle the notices and header, and then loads banners whether or not the
 * profile call succeeded. A non-empty banner load fills the adapter, rebuilds one dot per page and
 * starts a main-thread timer that advances the pager. An empty or failed load hides the section
 * and stops the timer, and onDestroy also stops it.
 */
package com.cyrazo.medical.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.Banner;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.repo.BannersRepository;
import com.cyrazo.medical.repo.ProfileRepository;
import com.cyrazo.medical.response.MessageResponse;
import com.cyrazo.medical.ui.activity.ai.AiFeaturesActivity;
import com.cyrazo.medical.ui.activity.auth.ActivationActivity;
import com.cyrazo.medical.ui.activity.auth.LoginActivity;
import com.cyrazo.medical.ui.activity.auth.VerifyEmailActivity;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.activity.complaints.ComplaintsActivity;
import com.cyrazo.medical.ui.activity.contents.ContentsListActivity;
import com.cyrazo.medical.ui.activity.materials.MaterialsActivity;
import com.cyrazo.medical.ui.activity.medical.ClinicalSubjectsActivity;
import com.cyrazo.medical.ui.activity.pages.AboutActivity;
import com.cyrazo.medical.ui.activity.pages.ActivityButtonsActivity;
import com.cyrazo.medical.ui.activity.pages.CoursesActivity;
import com.cyrazo.medical.ui.activity.pages.MedicalTipsActivity;
import com.cyrazo.medical.ui.activity.pages.OwnerActivity;
import com.cyrazo.medical.ui.activity.pages.PracticePdfsActivity;
import com.cyrazo.medical.ui.activity.pages.ResearchPdfsActivity;
import com.cyrazo.medical.ui.activity.pages.ReviewsActivity;
import com.cyrazo.medical.ui.activity.pages.ScholarshipOfficeActivity;
import com.cyrazo.medical.ui.activity.pages.StudyGuidesActivity;
import com.cyrazo.medical.ui.activity.profile.ProfileActivity;
import com.cyrazo.medical.ui.activity.requests.StudentRequestsActivity;
import com.cyrazo.medical.ui.activity.settings.UserDevicesActivity;
import com.cyrazo.medical.ui.activity.subscriptions.SubscriptionsActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Locale;

public class HomeActivity extends BaseActivity {

    private ProgressBar progress;
    private TextView emptyView;

    private View bannerVerify, bannerActivate;
    private Button btnOpenVerify, btnResendLink, btnGoActivate;

    private BannersRepository bannersRepo;
    private BannerSliderAdapter bannersAdapter;
    private ProfileRepository profileRepo;

    private ViewPager2 bannersPager;
    private TabLayout bannersIndicator;
    private TabLayoutMediator bannersMediator;
    private View bannersContainer;

    /**
     * Bound to the main looper so the slide runnable runs on the UI thread, where the pager may be
     * touched. sliderRunnable is non-null only while auto-slide is active: setupAutoSlide sets it
     * and stopAutoSlide clears it.
     */
    private final Handler sliderHandler = new Handler(Looper.getMainLooper());
    private Runnable sliderRunnable;
    /**
     * Delay in milliseconds between automatic page changes, and also the wait restarted after
     * every page selection.
     */
    private static final long SLIDE_DELAY_MS = 3500L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        setTitle(getString(R.string.app_name));

        // رأس الدروار / Drawer header
        NavigationView nav = findViewById(R.id.nav_view);
        // The header is refreshed again by bindDrawerUserHeader once the profile arrives in
        // fullReload.
        attachUserHeaderTo(nav, true);

        // عناصر عامة / Common views
        progress = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);

        // بانر التفعيل والتفعيل الحالة / Verify & Activate banners
        bannerVerify = findViewById(R.id.bannerVerify);
        btnOpenVerify = findViewById(R.id.btnOpenVerify);
        btnResendLink = findViewById(R.id.btnResendVerify);

        bannerActivate = findViewById(R.id.bannerActivate);
        btnGoActivate = findViewById(R.id.btnGoActivate);

        profileRepo = new ProfileRepository(this);

        // البانرات المتحركة / Animated banners
        bannersContainer = findViewById(R.id.bannersContainer);
        bannersPager = findViewById(R.id.bannersPager);
        bannersIndicator = findViewById(R.id.bannersIndicator);
        // The banner section is optional in the layout. Without a pager, bannersRepo and
        // bannersAdapter stay null, and loadBanners returns at once.
        if (bannersPager != null) {
            bannersRepo = new BannersRepository(this);
            bannersAdapter = new BannerSliderAdapter(this::openBanner);
            bannersPager.setAdapter(bannersAdapter);

            // اربط النقاط بالبيجر / Link indicator to pager
            if (bannersIndicator != null) {
                // The tab configurator is left empty because rebuildDots replaces each tab's view
                // with a custom dot. The mediator only keeps the tab count and selection in step
                // with the pager.
                bannersMediator = new TabLayoutMediator(bannersIndicator, bannersPager, (tab, pos) -> {
                    // سنقوم بتخصيص الشكل بعد inflating العناصر
                    // We'll customize visuals after inflation
                });
                // At this point the adapter holds no items, so attaching creates zero tabs and the
                // rebuildDots call that follows has nothing to style. The call made after each
                // banner load does the real work.
                bannersMediator.attach();

                // إلغاء حواف/هوامش الزر لجعل الدوائر ملتصقة / Remove button insets to make dots touch
                rebuildDots();
            }
        }

        // Starts the profile-then-banners load chain.
        fullReload();

        // أزرار البانر / Banner buttons
        btnOpenVerify.setOnClickListener(v -> startActivity(new Intent(this, VerifyEmailActivity.class)));
        // Resending uses the last stored login email when there is one, and otherwise falls back
        // to opening the verify screen.
        btnResendLink.setOnClickListener(v -> resendVerifyLink());
        btnGoActivate.setOnClickListener(v -> startActivity(new Intent(this, ActivationActivity.class)));

        // أزرار شبكة الميزات / Feature grid
        findViewById(R.id.btnContent)
                .setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));

        findViewById(R.id.cardAi)
                .setOnClickListener(v -> startActivity(new Intent(this, AiFeaturesActivity.class)));
        findViewById(R.id.cardSubscriptions)
                .setOnClickListener(v -> startActivity(new Intent(this, SubscriptionsActivity.class)));
        findViewById(R.id.cardRequests)
                .setOnClickListener(v -> startActivity(new Intent(this, StudentRequestsActivity.class)));
        findViewById(R.id.cardComplaints)
                .setOnClickListener(v -> startActivity(new Intent(this, ComplaintsActivity.class)));
        findViewById(R.id.cardDevices)
                .setOnClickListener(v -> startActivity(new Intent(this, UserDevicesActivity.class)));
        findViewById(R.id.cardCourses)
                .setOnClickListener(v -> startActivity(new Intent(this, CoursesActivity.class)));
        findViewById(R.id.cardStudentActivities)
                .setOnClickListener(v -> startActivity(new Intent(this, ActivityButtonsActivity.class)));
        findViewById(R.id.cardMedicalTips)
                .setOnClickListener(v -> startActivity(new Intent(this, MedicalTipsActivity.class)));
        findViewById(R.id.cardResearchPdfs)
                .setOnClickListener(v -> startActivity(new Intent(this, ResearchPdfsActivity.class)));
        findViewById(R.id.cardPracticePdfs)
                .setOnClickListener(v -> startActivity(new Intent(this, PracticePdfsActivity.class)));
        // The translator and terms cards open external sites through openUrl instead of in-app
        // screens.
        findViewById(R.id.cardMedicalTranslator)
                .setOnClickListener(v -> openUrl("https://www.tbeeb.net/medical-dictionary/"));
        findViewById(R.id.cardMedicalTerms)
                .setOnClickListener(v -> openUrl("https://openmd.com/"));
        findViewById(R.id.cardClinicalSubjects)
                .setOnClickListener(v -> startActivity(new Intent(this, ClinicalSubjectsActivity.class)));
        findViewById(R.id.cardStudyGuide)
                .setOnClickListener(v -> startActivity(new Intent(this, StudyGuidesActivity.class)));
        // The discussion group card, like the recruitment office card below, only shows a short
        // coming-soon toast.
        findViewById(R.id.cardDiscussionGroup)
                .setOnClickListener(v -> Toast.makeText(this, "قريبا", Toast.LENGTH_SHORT).show());
        findViewById(R.id.cardScholarshipOffice)
                .setOnClickListener(v -> startActivity(new Intent(this, ScholarshipOfficeActivity.class)));
        findViewById(R.id.cardRecruitmentOffice)
                .setOnClickListener(v -> Toast.makeText(this, "قريبا", Toast.LENGTH_SHORT).show());
        findViewById(R.id.cardReviews)
                .setOnClickListener(v -> startActivity(new Intent(this, ReviewsActivity.class)));
        findViewById(R.id.cardOwner)
                .setOnClickListener(v -> startActivity(new Intent(this, OwnerActivity.class)));
    }

    /**
     * Overrides supplied to BaseActivity: the home item id for the bottom bar, and flags enabling
     * both the drawer and the bottom bar.
     */
    @Override
    protected int getBottomSelectedId() { return R.id.nav_home; }

    @Override
    protected boolean enableDrawer() { return true; }

    @Override
    protected boolean enableBottomBar() { return true; }

    private void fullReload() {
        // نجلب الملف الشخصي لتفعيل/إخفاء البنرات وتحديث رأس الدروار
        profileRepo.getProfile(new ApiCallback<User>() {
            @Override public void onSuccess(User me) {
                // Each UI update is wrapped so that an exception in it cannot stop loadBanners
                // from running.
                try { updateBanners(me); bindDrawerUserHeader(me); } catch (Exception ignore) {}
                // نحمّل البانرات بعد جلب الحالة
                // Load banners after status
                loadBanners();
            }
            @Override public void onError(String message) {
                try { updateBanners(null); } catch (Exception ignore) {}
                // حتى لو فشل جلب الحالة، نحمّل البانرات
                // Even if status fails, try loading banners
                loadBanners();
                // A message that contains the Arabic login-required phrase, or contains unauth in
                // any letter case, counts as an expired session. The token is removed from the
                // auth preferences, and LoginActivity is started with NEW_TASK and CLEAR_TASK,
                // which clears the back stack so Back cannot return here. Banners were already
                // requested just above. Any other non-blank message is shown as a toast, and a
                // null or blank message shows nothing.
                if (message != null && (message.contains("يرجى تسجيل الدخول") || message.toLowerCase(Locale.US).contains("unauth"))) {
                    getSharedPreferences("auth", MODE_PRIVATE).edit().remove("token").apply();
                    Toast.makeText(HomeActivity.this, "انتهت الجلسة، يرجى تسجيل الدخول مجددًا.", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else if (message != null && !message.trim().isEmpty()) {
                    Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /** إظهار شريط التفعيل المطلوب فقط إن كان البريد غير موثق. */
    private void updateBanners(User me) {
        // When me is null, both flags stay false and both notices end up hidden.
        boolean emailUnverified = false; // افتراضيًا لو me=null
        boolean needActivate = false;

        if (me != null) {
            // A null or blank verification timestamp means the email is unverified.
            emailUnverified = (me.email_verified_at == null || me.email_verified_at.trim().isEmpty());
            // A null has_active_subscription counts as no subscription; the null check comes
            // first, so a null Boolean is never unboxed.
            boolean hasActive = (me.has_active_subscription != null) && me.has_active_subscription;
            needActivate = !hasActive;
        }

        // The two notices never show together: verify takes priority, and activate shows only for
        // a verified user without an active subscription. For example, a verified user whose
        // has_active_subscription is null gets verify GONE and activate VISIBLE.
        bannerVerify.setVisibility(emailUnverified ? View.VISIBLE : View.GONE);
        // أظهر التفعيل فقط لو البريد موثّق ولا يوجد اشتراك نشط
        // Show activate only if email verified and no active subscription
        bannerActivate.setVisibility((!emailUnverified && needActivate) ? View.VISIBLE : View.GONE);
    }

    private void loadBanners() {
        // Returns without loading when the layout has no banner section.
        if (bannersRepo == null || bannersPager == null || bannersContainer == null) return;

        bannersRepo.list(null, new BannersRepository.CallbackList() {
            @Override public void onSuccess(List<Banner> data) {
                // An empty list is handled like a failure: the section is hidden and any running
                // slide timer is stopped.
                if (data == null || data.isEmpty()) {
                    bannersContainer.setVisibility(View.GONE);
                    stopAutoSlide();
                    return;
                }
                bannersContainer.setVisibility(View.VISIBLE);
                // Order matters here. The adapter must hold the new items before rebuildDots runs,
                // because the mediator takes the tab count from the adapter. The slide count also
                // comes from this same list.
                bannersAdapter.submit(data);
                rebuildDots(); // يعيد تيار الدوائر لمطابقة عدد العناصر
                setupAutoSlide(data.size());
            }
            @Override public void onError(String message) {
                bannersContainer.setVisibility(View.GONE);
                stopAutoSlide();
            }
        });
    }
/** يبني الدوائر كعناصر مخصَّصة لإظهار عدة دوائر متجاورة وإبراز العنصر المختار. */
private void rebuildDots() {
    // Nothing to do when the layout has no indicator.
    if (bannersIndicator == null) return;

    // امسح أي عناصر مخصّصة قديمة / Clear old custom views
    for (int i = 0; i < bannersIndicator.getTabCount(); i++) {
        TabLayout.Tab t = bannersIndicator.getTabAt(i);
        // Detaches the old dots so each reload starts from plain tabs.
        if (t != null) t.setCustomView(null);
    }

    // Each dot is 8dp square with a 4dp margin on every side, so neighbouring dots sit 8dp apart.
    // At density 2.0 that gives 16px dots with 8px margins.
    int dotSize = dp(8);
    int margin = dp(4);

    // سنزيل الحشوات من أزرار التبويب داخل الحاوية
    // We'll also strip padding from child buttons for tight packing
    ViewGroup slidingTabs = (ViewGroup) bannersIndicator.getChildAt(0);

    // أعِد بناء العناصر بعدد مطابق لعدد الصفحات / Rebuild items matching page count
    for (int i = 0; i < bannersIndicator.getTabCount(); i++) {
        // Each dot is a bare View with the home_banner_dot background. Duplicating the parent
        // state lets that background follow the tab's selected state, so the current page's dot is
        // drawn differently.
        View dot = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
        lp.setMargins(margin, margin, margin, margin);
        dot.setLayoutParams(lp);
        dot.setBackground(ContextCompat.getDrawable(this, R.drawable.home_banner_dot)); // ستُبدّل dot.selected تلقائياً / auto swap dot.selected
        // Zero minimum sizes keep the view at exactly dotSize.
        dot.setMinimumWidth(0);
        dot.setMinimumHeight(0);
        dot.setDuplicateParentStateEnabled(true); // لضبط حالة التحديد / apply selected/unselected states

        TabLayout.Tab tab = bannersIndicator.getTabAt(i);
        if (tab != null) {
            // استبدل الكاستم فيو / set custom dot view
            tab.setCustomView(dot);
        }

        // قلّل الهوامش المفروضة على الزر داخل الـ Tab / reduce paddings on child button
        if (slidingTabs != null && i < slidingTabs.getChildCount()) {
            // The first child of the TabLayout is read as the strip that holds the tab views in
            // tab order, and the bound check skips indexes it lacks. Zeroing padding and minimum
            // width shrinks each tab to its dot.
            View child = slidingTabs.getChildAt(i);
            // إزالة أي حشوات طرفية / Remove horizontal insets
            child.setPadding(0, 0, 0, 0);
            child.setMinimumWidth(0);
        }
    }
}




    // تحويل dp إلى px / helper to convert dp to pixels
    private int dp(int dp) {
        // Rounds to the nearest pixel. At density 2.75, dp(8) = round(22.0) = 22 and dp(4) =
        // round(11.0) = 11.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Cancels any previous timer first, so reloading banners does not start a second timer
     * alongside the old one. With zero or one page there is nothing to slide, and no timer starts.
     */
    private void setupAutoSlide(int count) {
        stopAutoSlide();
        if (count <= 1) return;
        sliderRunnable = new Runnable() {
            @Override public void run() {
                // Wraps to the first page after the last: with count 3, page 2 goes to page 0.
                // count is the value captured at setup. The runnable reposts itself, so it repeats
                // until it is removed.
                int next = bannersPager.getCurrentItem() + 1;
                if (next >= count) next = 0;
                bannersPager.setCurrentItem(next, true);
                sliderHandler.postDelayed(this, SLIDE_DELAY_MS);
            }
        };
        sliderHandler.postDelayed(sliderRunnable, SLIDE_DELAY_MS);
        // أعد ضبط المؤقت عند تغيير الصفحة / Reset timer on page change
        bannersPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Any page selection removes the pending post and schedules a fresh full delay. A
            // manual swipe therefore gives the user a whole interval before the next automatic
            // advance. The callback does nothing once stopAutoSlide has cleared sliderRunnable.
            @Override public void onPageSelected(int position) {
                // تمديد الوقت عند تصفح يدوي / Extend delay after manual navigation
                if (sliderRunnable != null) {
                    sliderHandler.removeCallbacks(sliderRunnable);
                    sliderHandler.postDelayed(sliderRunnable, SLIDE_DELAY_MS);
                }
            }
        });
    }

    private void stopAutoSlide() {
        // Does nothing when no timer is active. Setting sliderRunnable to null also turns the
        // page-change reschedule into a no-op.
        if (sliderRunnable != null) {
            sliderHandler.removeCallbacks(sliderRunnable);
            sliderRunnable = null;
        }
    }

    private void openBanner(Banner b) {
        if (b == null) return;
        // action_type and action_param are lowercased so that matching ignores case. A null type
        // becomes none, which falls to the default branch and does nothing.
        String type = b.action_type != null ? b.action_type.toLowerCase() : "none";
        switch (type) {
            case "url":
                openUrl(b.action_url);
                break;
            case "internal":
                Intent i = null;
                // Internal targets map a fixed set of keys to screens. An unknown or missing key
                // shows an unsupported-action toast and starts nothing.
                String key = (b.action_param != null) ? b.action_param.toLowerCase() : "";
                switch (key) {
                    case "materials": i = new Intent(this, MaterialsActivity.class); break;
                    case "contents": i = new Intent(this, ContentsListActivity.class); break;
                    case "profile": i = new Intent(this, ProfileActivity.class); break;
                    case "verify": i = new Intent(this, VerifyEmailActivity.class); break;
                    case "activate": i = new Intent(this, ActivationActivity.class); break;
                    default:
                        Toast.makeText(this, "إجراء داخلي غير مدعوم", Toast.LENGTH_SHORT).show();
                        break;
                }
                if (i != null) startActivity(i);
                break;
            default:
                // none
                break;
        }
    }

    private void resendVerifyLink() {
        // The email comes from AuthRepository's stored last login, not from the fetched profile.
        AuthRepository auth = new AuthRepository(this);
        String email = auth.getLastLoginEmail();
        if (email == null || email.trim().isEmpty()) {
            // إن لم يتوفر بريد محفوظ، افتح شاشة التحقق
            // If no saved email, open verify activity
            startActivity(new Intent(this, VerifyEmailActivity.class));
            return;
        }
        // Both outcomes only show a long toast, and the repository's error message is shown
        // exactly as received.
        auth.resendEmail(email, new AuthRepository.ApiCallback<MessageResponse>() {
            @Override public void onSuccess(MessageResponse data) {
                Toast.makeText(HomeActivity.this, "تم إرسال رابط التفعيل إلى بريدك", Toast.LENGTH_LONG).show();
            }
            @Override public void onError(String message) {
                Toast.makeText(HomeActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** فتح رابط خارجي / Open external URL (Custom Tabs then VIEW) */
    private void openUrl(String url) {
        // A null or blank URL shows a toast and opens nothing.
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "رابط غير متاح", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Custom Tabs are tried first. If launching throws, a plain ACTION_VIEW intent is
            // tried, and if that throws as well, an error toast is shown.
            CustomTabsIntent ct = new CustomTabsIntent.Builder().build();
            ct.launchUrl(this, Uri.parse(url));
        } catch (Exception e) {
            try {
                Intent vi = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(vi);
            } catch (Exception ex) {
                Toast.makeText(this, "تعذّر فتح الرابط", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending slide post, so the main-looper handler no longer drives this
        // activity's pager after it is destroyed.
        stopAutoSlide();
    }
}
