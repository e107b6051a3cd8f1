/*
 * Drives the e-mail verification step. The shown address is the last saved login e-mail or,
 * failing that, the account's own from me(), and resend sends whatever address is shown. The check
 * button asks the server for the current account and moves on through LoginActivity.routeOn only
 * when email_verified_at holds non-blank text. Both button-driven requests share setLoading, so
 * neither can be pressed again mid-request.
 */
package com.cyrazo.medical.ui.activity.auth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.databinding.ActivityVerifyEmailBinding;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.response.MessageResponse;

/** تأكيد البريد: resend the link, open the mail app, and go on once the account reads verified. */
public class VerifyEmailActivity extends AppCompatActivity {

    private ActivityVerifyEmailBinding binding;
    private AuthRepository authRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        authRepo = new AuthRepository(this);

        // The e-mail of the last login or registration; without one, the account's own.
        String email = authRepo.getLastLoginEmail();
        binding.tvEmail.setText(email);
        if (email == null) {
            // Failures of this lookup are ignored, so the address may stay empty; a null user is
            // also skipped.
            authRepo.me(new ApiCallback<User>() {
                @Override public void onSuccess(User user) { if (user != null) binding.tvEmail.setText(user.email); }
                @Override public void onError(String message) { }
            });
        }

        binding.btnResend.setOnClickListener(v -> resend());
        binding.btnOpenEmail.setOnClickListener(v -> openEmailApp());
        binding.btnIHaveVerified.setOnClickListener(v -> checkVerified());
    }

    private void resend() {
        setLoading(true);
        // Uses the address currently displayed, so it depends on the saved e-mail or the me()
        // answer having filled tvEmail.
        authRepo.resendEmail(binding.tvEmail.getText().toString(), new ApiCallback<MessageResponse>() {
            @Override public void onSuccess(MessageResponse data) {
                setLoading(false);
                Toast.makeText(VerifyEmailActivity.this, data.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override public void onError(String message) {
                setLoading(false);
                Toast.makeText(VerifyEmailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void openEmailApp() {
        try {
            // The selector intent opens the main screen of an e-mail app rather than composing a
            // message; NEW_TASK starts it in its own task instead of on top of this screen.
            Intent i = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the e-mail category.
            Toast.makeText(this, "لا يوجد تطبيق بريد", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkVerified() {
        setLoading(true);
        authRepo.me(new ApiCallback<User>() {
            @Override public void onSuccess(User user) {
                setLoading(false);
                // A null or whitespace-only timestamp counts as not verified; any other text is
                // accepted without being parsed as a date.
                if (user != null && user.email_verified_at != null && !user.email_verified_at.trim().isEmpty()) {
                    LoginActivity.routeOn(VerifyEmailActivity.this);
                } else {
                    Toast.makeText(VerifyEmailActivity.this, "لم يتم تأكيد بريدك بعد", Toast.LENGTH_LONG).show();
                }
            }

            @Override public void onError(String message) {
                setLoading(false);
                Toast.makeText(VerifyEmailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Open email is left enabled because it makes no server request.
     */
    private void setLoading(boolean loading) {
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnResend.setEnabled(!loading);
        binding.btnIHaveVerified.setEnabled(!loading);
    }
}
