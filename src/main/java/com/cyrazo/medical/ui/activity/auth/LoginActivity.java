/*
 * Checks e-mail and password locally, calls AuthRepository.login and, on success, hands off
 * through routeOn so routing after sign-in matches a start with a saved token. The other links
 * open the forgot-password and register screens, while contact and watch-content only show a
 * toast. routeOn is package-visible and also used by the activation, registration and verification
 * screens.
 */
package com.cyrazo.medical.ui.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.databinding.ActivityLoginBinding;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.ui.activity.splash.SplashActivity;

/** تسجيل الدخول. On success the saved session goes through SplashActivity's router. */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private AuthRepository authRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        authRepo = new AuthRepository(this);

        binding.btnLogin.setOnClickListener(v -> login());
        binding.tvForgot.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        binding.tvGoRegister.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        binding.btnContact.setOnClickListener(v -> Toast.makeText(this, "قريبا", Toast.LENGTH_SHORT).show());
        binding.btnWatchContent.setOnClickListener(v -> Toast.makeText(this, "قريبا", Toast.LENGTH_SHORT).show());
    }

    private void login() {
        String email = String.valueOf(binding.etEmail.getText()).trim();
        // The password is not trimmed, so leading or trailing spaces stay part of it.
        String password = String.valueOf(binding.etPassword.getText());
        // Both errors are set before returning, so an empty form flags both fields at once, and a
        // null clears an earlier error.
        binding.tilEmail.setError(email.isEmpty() ? "البريد الإلكتروني مطلوب" : null);
        binding.tilPassword.setError(password.isEmpty() ? "كلمة المرور مطلوبة" : null);
        if (email.isEmpty() || password.isEmpty()) return;

        setLoading(true);
        authRepo.login(email, password, new ApiCallback<User>() {
            // Loading is left on because routeOn finishes this screen.
            @Override public void onSuccess(User user) {
                routeOn(LoginActivity.this);
            }

            @Override public void onError(String message) {
                setLoading(false);
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setLoading(boolean loading) {
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnLogin.setEnabled(!loading);
    }

    /**
     * Hands a signed-in user to SplashActivity, whose router picks e-mail verification, activation
     * or home exactly as on a start with a saved token.
     */
    static void routeOn(Activity from) {
        Intent i = new Intent(from, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before SplashActivity starts,
        // so Back from the next screen cannot return to login or the other sign-in screens.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(i);
        from.finish();
    }
}
