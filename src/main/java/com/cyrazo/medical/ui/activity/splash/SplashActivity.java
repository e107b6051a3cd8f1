/*
 * Picks the first screen at launch. On the first run it only clears the isFirstRun flag and opens
 * onboarding. Otherwise, a missing or empty token, a failed profile call or a null user clears the
 * token and cached visibility and leads to the welcome screen. A user without a verified email
 * goes to verification, one without an active subscription goes to activation, and anyone else
 * gets visibility refreshed, waiting at most two seconds, before home. Every route ends in go.
 */
package com.cyrazo.medical.ui.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.repo.VisibilityRepository;
import com.cyrazo.medical.ui.activity.auth.ActivationActivity;
import com.cyrazo.medical.ui.activity.auth.VerifyEmailActivity;
import com.cyrazo.medical.ui.activity.auth.WelcomeActivity;
import com.cyrazo.medical.ui.activity.home.HomeActivity;
import com.cyrazo.medical.ui.onboarding.OnboardingActivity1;

public class SplashActivity extends AppCompatActivity {

    /**
     * Longest wait for the visibility fetch before opening home: 2_000L milliseconds is two
     * seconds.
     */
    private static final long VISIBILITY_TIMEOUT_MS = 2_000L;

    private AuthRepository authRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // The flag defaults to true when the key is absent, so a fresh install takes this branch
        // once. The return skips the token and profile checks entirely.
        if (prefs.getBoolean("isFirstRun", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstRun", false);
            editor.apply();

            Intent intent = new Intent(SplashActivity.this, OnboardingActivity1.class);
            startActivity(intent);
            finish();
            return;
        }

        authRepo = new AuthRepository(this);
        String token = readToken();

        if (token == null || token.isEmpty()) {
            clearSessionAndVisibility();
            go(WelcomeActivity.class);
            return;
        }

        authRepo.me(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    clearSessionAndVisibility();
                    go(WelcomeActivity.class);
                    return;
                }

                // A verified email needs a non-blank timestamp. has_active_subscription is a
                // Boolean object, so null counts as no subscription. Email is checked first, so an
                // unverified user who has a plan still lands on verification.
                boolean emailVerified = user.email_verified_at != null && !user.email_verified_at.trim().isEmpty();
                boolean hasSub = user.has_active_subscription != null && user.has_active_subscription;

                if (!emailVerified) {
                    go(VerifyEmailActivity.class);
                    return;
                }

                if (!hasSub) {
                    go(ActivationActivity.class);
                    return;
                }

                // Runs before go so the cache is written or cleared before HomeActivity starts. If
                // the timeout passes first, the worker keeps running and home opens with whatever
                // the cache holds at that moment.
                fetchVisibilitySync(getApplicationContext(), VISIBILITY_TIMEOUT_MS);
                go(HomeActivity.class);
            }

            @Override
            public void onError(String message) {
                clearSessionAndVisibility();
                go(WelcomeActivity.class);
            }
        });
    }

    /**
     * Runs the fetch on a new thread and blocks the caller in join for up to timeoutMs. An
     * unsuccessful result, null data or any thrown error saves null, so no older visibility
     * survives. An interrupt only ends the wait early.
     */
    private void fetchVisibilitySync(final Context appContext, long timeoutMs) {
        final Runnable task = () -> {
            try {
                VisibilityRepository.Result r = new VisibilityRepository(appContext).get();
                if (r.isSuccess && r.data != null) {
                    new VisibilityManager(appContext).save((VisibilityInfo) r.data);
                } else {
                    new VisibilityManager(appContext).save(null);
                }
            } catch (Throwable ignored) {
                try {
                    new VisibilityManager(appContext).save(null);
                } catch (Throwable ignored2) {
                }
            }
        };

        Thread t = new Thread(task, "FetchVisibilitySync");
        t.start();
        try {
            t.join(timeoutMs);
        } catch (InterruptedException ignored) {
        }
    }

    private void go(Class<?> cls) {
        Intent i = new Intent(this, cls);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so pressing back on the target
        // screen leaves the app instead of returning here.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        // overrideActivityTransition exists only from API 34, so older versions keep the default
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private String readToken() {
        return getSharedPreferences("auth", MODE_PRIVATE).getString("token", null);
    }

    private void clearSessionAndVisibility() {
        // apply writes the token removal in the background. The visibility reset is wrapped so
        // that an error there cannot stop the navigation that follows.
        getSharedPreferences("auth", MODE_PRIVATE).edit().remove("token").apply();
        try {
            new VisibilityManager(getApplicationContext()).save(null);
        } catch (Throwable ignored) {
        }
    }
}
