/*
 * Sends a password-reset request for the trimmed e-mail and stays on this screen either way,
 * showing the server's message on success or the error text on failure.
 */
package com.cyrazo.medical.ui.activity.auth;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.databinding.ActivityForgotPasswordBinding;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.response.MessageResponse;

/** نسيت كلمة المرور: sends the reset request for the e-mail and shows the server's answer. */
public class ForgotPasswordActivity extends AppCompatActivity {

    private ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnSend.setOnClickListener(v -> send());
    }

    private void send() {
        String email = String.valueOf(binding.etEmail.getText()).trim();
        // The field error is set or cleared before the empty check, so a corrected e-mail drops
        // the earlier error.
        binding.tilEmail.setError(email.isEmpty() ? "البريد الإلكتروني مطلوب" : null);
        if (email.isEmpty()) return;

        // The button stays disabled until the request ends; both outcomes re-enable it so the user
        // can send again.
        binding.btnSend.setEnabled(false);
        new AuthRepository(this).forgotPassword(email, new ApiCallback<MessageResponse>() {
            @Override public void onSuccess(MessageResponse data) {
                binding.btnSend.setEnabled(true);
                Toast.makeText(ForgotPasswordActivity.this, data.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override public void onError(String message) {
                binding.btnSend.setEnabled(true);
                Toast.makeText(ForgotPasswordActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
