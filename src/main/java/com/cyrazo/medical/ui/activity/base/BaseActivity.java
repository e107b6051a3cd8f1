/*
 * Provides the common frame for most screens: onCreate sets activity_base, finds the toolbar,
 * drawer, bottom bar and content holder, then wires the bell, toolbar, drawer and bottom bar in
 * that order. Subclasses call super.onCreate first and then setContentView, which the overrides
 * here redirect into base_content instead of replacing the window. enableDrawer, enableBottomBar
 * and getBottomSelectedId are hooks read once during that setup. The drawer header binding is kept
 * in a field so bindDrawerUserHeader can fill it once user data arrives.
 */
package com.cyrazo.medical.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.databinding.NavHeaderUserBinding;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.response.MessageResponse;
import com.cyrazo.medical.ui.activity.auth.WelcomeActivity;
import com.cyrazo.medical.ui.activity.home.HomeActivity;
import com.cyrazo.medical.ui.activity.materials.MaterialsActivity;
import com.cyrazo.medical.ui.activity.medical.MedContentHomeActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalYearsActivity;
import com.cyrazo.medical.ui.activity.notifications.NotificationsActivity;
import com.cyrazo.medical.ui.activity.pages.AboutActivity;
import com.cyrazo.medical.ui.activity.pages.AppContentActivity;
import com.cyrazo.medical.ui.activity.pages.AppFeaturesActivity;
import com.cyrazo.medical.ui.activity.pages.ContentAssistantsActivity;
import com.cyrazo.medical.ui.activity.pages.OwnerActivity;
import com.cyrazo.medical.ui.activity.pages.ProgrammerActivity;
import com.cyrazo.medical.ui.activity.policies.PoliciesCenterActivity;
import com.cyrazo.medical.ui.activity.profile.ProfileActivity;
import com.cyrazo.medical.ui.activity.visibility.VisibilityActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * The shell under almost every screen: toolbar with the drawer button and the notifications bell,
 * the drawer with the user header, and the bottom bar. The subclass's content goes into
 * base_content.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected DrawerLayout drawerLayout;
    protected Toolbar baseToolbar;
    protected BottomNavigationView bottomNav;
    protected NavigationView navView;

    private TextView toolbarTitle;
    private TextView tvBadge;
    private ViewGroup baseContent;
    private NavHeaderUserBinding headerBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super is called explicitly because this class's own setContentView overrides write into
        // base_content, which exists only after the shell layout is set.
        super.setContentView(R.layout.activity_base);

        drawerLayout = findViewById(R.id.drawer_layout);
        baseToolbar = findViewById(R.id.base_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        tvBadge = findViewById(R.id.tvBadge);
        baseContent = findViewById(R.id.base_content);
        bottomNav = findViewById(R.id.bottom_nav);
        navView = findViewById(R.id.nav_view);

        findViewById(R.id.btnNotifications).setOnClickListener(v ->
                startActivity(new Intent(this, NotificationsActivity.class)));

        // Starts with the base toolbar, no Up arrow and the title the activity has at this point;
        // subclasses may call setupToolbar again with their own toolbar.
        setupToolbar(null, String.valueOf(getTitle()), false);
        // setupDrawer and setupBottomBar call the overridable hooks here, so an override must not
        // rely on subclass fields set after super.onCreate returns.
        setupDrawer();
        setupBottomBar();
    }

    /** The subclass's layout goes inside base_content. */
    @Override
    public void setContentView(int layoutResID) {
        // Clearing first means a second call replaces the subclass content rather than stacking
        // it; calling this before super.onCreate would fail because baseContent is still null.
        baseContent.removeAllViews();
        getLayoutInflater().inflate(layoutResID, baseContent, true);
    }

    @Override
    public void setContentView(View view) {
        baseContent.removeAllViews();
        // A passed view, such as a binding root, is stretched to fill base_content.
        baseContent.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The null check covers title changes made before onCreate has found toolbar_title; after
        // that every setTitle is mirrored into it.
        if (toolbarTitle != null) toolbarTitle.setText(title);
    }

    protected boolean enableDrawer() {
        // Off by default; a subclass returns true to unlock the drawer and show its button.
        return false;
    }

    protected boolean enableBottomBar() {
        // On by default; returning false hides the bottom bar entirely.
        return true;
    }

    /** The bottom-bar item marked as the current screen; 0 = none. */
    protected int getBottomSelectedId() {
        return 0;
    }

    /**
     * Makes toolbar (or, when null, the base toolbar) the action bar, so option menus show on it,
     * with the given title and an Up arrow when showUp.
     */
    protected void setupToolbar(@Nullable Toolbar toolbar, String title, boolean showUp) {
        boolean own = toolbar != null;
        // When a subclass supplies its own toolbar, the base one is hidden so only one bar shows.
        baseToolbar.setVisibility(own ? View.GONE : View.VISIBLE);
        setSupportActionBar(own ? toolbar : baseToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The base toolbar shows its title in toolbar_title.
            ab.setDisplayShowTitleEnabled(own);
            ab.setDisplayHomeAsUpEnabled(showUp);
        }
        // setTitle also reaches onTitleChanged, which copies the text into toolbar_title.
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow only finishes this screen, returning to whatever is under it in the
            // back stack rather than to a fixed parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows count on the bell's badge, hidden at 0. */
    protected void updateNotificationsBadge(int count) {
        if (tvBadge == null) return;
        tvBadge.setText(String.valueOf(count));
        // Negative counts are hidden too, since only count > 0 shows the badge.
        tvBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Columns for a grid of cards, from the screen width (at least 2). */
    protected int calculateSpanCount() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float widthDp = dm.widthPixels / dm.density;
        // Example: 1080 px at density 2.75 is about 392 dp, and 392 / 180 truncates to 2; 1600 px
        // at density 2.0 is 800 dp, giving 4. Narrow screens still get 2.
        return Math.max(2, (int) (widthDp / 180));
    }

    protected void showError(@Nullable String message) {
        // Null, empty or whitespace-only messages fall back to the generic error string, so the
        // toast is never blank.
        String text = (message == null || message.trim().isEmpty())
                ? getString(R.string.error_generic) : message;
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    // ----- Drawer

    private void setupDrawer() {
        View btnDrawer = findViewById(R.id.btnDrawer);
        // A disabled drawer is locked closed, so an edge swipe cannot open it either, and its
        // toolbar button is hidden.
        if (!enableDrawer()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            btnDrawer.setVisibility(View.GONE);
            return;
        }
        btnDrawer.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        // replace is false here, so a header already attached to navView is kept rather than added
        // twice.
        attachUserHeaderTo(navView, false);
        navView.setNavigationItemSelectedListener(item -> {
            // The drawer closes first for every item, including logout and unmapped ids.
            drawerLayout.closeDrawer(GravityCompat.START);
            if (item.getItemId() == R.id.drawer_logout) {
                confirmLogout();
                return true;
            }
            Class<?> target = drawerTarget(item.getItemId());
            // Returning false for an unmapped id leaves that item unselected in the drawer.
            if (target == null) return false;
            startActivity(new Intent(this, target));
            return true;
        });
    }

    /** The screen each drawer item opens. */
    private Class<?> drawerTarget(int itemId) {
        // Both drawer_* and menu_* ids are matched; any other id maps to null.
        if (itemId == R.id.drawer_home) return HomeActivity.class;
        if (itemId == R.id.drawer_profile) return ProfileActivity.class;
        if (itemId == R.id.menu_policies_center) return PoliciesCenterActivity.class;
        if (itemId == R.id.menu_about) return AboutActivity.class;
        if (itemId == R.id.menu_owner) return OwnerActivity.class;
        if (itemId == R.id.menu_programmer) return ProgrammerActivity.class;
        if (itemId == R.id.menu_app_features) return AppFeaturesActivity.class;
        if (itemId == R.id.menu_app_content) return AppContentActivity.class;
        if (itemId == R.id.menu_content_assistants) return ContentAssistantsActivity.class;
        if (itemId == R.id.menu_visibility) return VisibilityActivity.class;
        if (itemId == R.id.drawer_materials) return MaterialsActivity.class;
        return null;
    }

    /** Asks (dialog_confirm_logout); on yes the server is told, the session cleared, and welcome opens. */
    private void confirmLogout() {
        // Inflated without a parent because the dialog hosts the view through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_logout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnNegative).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnPositive).setOnClickListener(v -> {
            dialog.dismiss();
            // Both outcomes open welcome, so a failed server call still ends on the welcome
            // screen.
            new AuthRepository(this).logout(new ApiCallback<MessageResponse>() {
                @Override public void onSuccess(MessageResponse data) { openWelcome(); }
                @Override public void onError(String message) { openWelcome(); }
            });
        });
        dialog.show();
    }

    /** Opens welcome as a new task, so Back cannot return to the signed-in screens. */
    protected void openWelcome() {
        Intent i = new Intent(this, WelcomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Puts the nav_header_user header on nav (replacing its headers when replace is true) and keeps
     * it for bindDrawerUserHeader.
     */
    protected void attachUserHeaderTo(NavigationView nav, boolean replace) {
        if (nav == null) return;
        // With replace, every existing header is removed, always taking index 0 because the list
        // shrinks on each pass.
        if (replace) {
            while (nav.getHeaderCount() > 0) nav.removeHeaderView(nav.getHeaderView(0));
        } else if (headerBinding != null && nav.getHeaderCount() > 0) {
            // Without replace, a nav that already has headers while a binding is kept is left as
            // is.
            return;
        }
        // Inflated with nav's layout params but not attached; addHeaderView attaches it, and
        // headerBinding now points to this newest header.
        headerBinding = NavHeaderUserBinding.inflate(getLayoutInflater(), nav, false);
        nav.addHeaderView(headerBinding.getRoot());
    }

    /** Fills the drawer header with the user's photo, name, e-mail and phone. */
    protected void bindDrawerUserHeader(User user) {
        // Does nothing until attachUserHeaderTo has run, which the base drawer does only when
        // enableDrawer returns true.
        if (headerBinding == null || user == null) return;
        headerBinding.tvHeaderName.setText(user.name);
        headerBinding.tvHeaderEmail.setText(user.email);
        headerBinding.tvHeaderPhone.setText(user.phone);
        // A null or empty avatar skips the load, so the photo view keeps whatever it already
        // shows; other paths are turned into full URLs before Glide loads them.
        if (user.avatar != null && !user.avatar.isEmpty()) {
            Glide.with(this).load(ApiClient.toAbsoluteFileUrl(user.avatar)).into(headerBinding.ivHeaderPhoto);
        }
    }

    // ----- Bottom bar

    private void setupBottomBar() {
        if (!enableBottomBar()) {
            bottomNav.setVisibility(View.GONE);
            return;
        }
        Menu menu = bottomNav.getMenu();
        int selected = getBottomSelectedId();
        // 0 means no tab; an id missing from the menu also gives null and is handled the same way.
        MenuItem current = selected != 0 ? menu.findItem(selected) : null;
        if (current != null) {
            current.setChecked(true);
        } else {
            // Making the default group checkable but not exclusive lets every item be unchecked,
            // so no tab looks active on screens outside the bar.
            menu.setGroupCheckable(Menu.NONE, true, false);
            for (int i = 0; i < menu.size(); i++) menu.getItem(i).setChecked(false);
        }
        bottomNav.setOnItemSelectedListener(item -> {
            // Tapping the current screen's own tab does nothing and keeps it selected.
            if (item.getItemId() == selected) return true;
            Class<?> target = bottomTarget(item.getItemId());
            if (target == null) return false;
            startActivity(new Intent(this, target));
            // Returning false leaves the bar's selection unchanged here; the opened screen marks
            // its own tab through getBottomSelectedId.
            return false;
        });
    }

    /** The screen each bottom-bar item (nav_home, nav_contents, nav_assets, nav_profile) opens. */
    private Class<?> bottomTarget(int itemId) {
        if (itemId == R.id.nav_home) return HomeActivity.class;
        if (itemId == R.id.nav_profile) return ProfileActivity.class;
        if (itemId == R.id.nav_contents) return MedicalYearsActivity.class;
        if (itemId == R.id.nav_assets) return MedContentHomeActivity.class;
        return null;
    }
}
