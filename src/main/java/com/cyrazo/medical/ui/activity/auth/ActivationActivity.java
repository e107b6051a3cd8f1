/*
 * Sends the entered code through AuthRepository.activate and, once the server accepts it, hands
 * off to LoginActivity.routeOn; the returned subscription data is not read here. The request-code
 * button opens the subscriptions screen instead.
 */
package com.cyrazo.medical.ui.activity.auth;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.databinding.ActivityActivationBinding;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.response.SubscriptionResponse;
import com.cyrazo.medical.ui.activity.subscriptions.SubscriptionsActivity;

/**
 * تفعيل الحساب بالرمز. Only the server decides: an accepted code goes back through SplashActivity,
 * which lets the user on only when the account itself reports an active subscription.
 */
public class ActivationActivity extends AppCompatActivity {

    private ActivityActivationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnActivate.setOnClickListener(v -> activate());
        binding.btnRequestCode.setOnClickListener(v -> SubscriptionsActivity.open(this));
    }

    private void activate() {
        // Surrounding spaces are trimmed before the empty check, so a code of only spaces is
        // rejected locally.
        String code = String.valueOf(binding.etCode.getText()).trim();
        if (code.isEmpty()) {
            binding.etCode.setError("رمز التفعيل مطلوب");
            return;
        }

        // Disabled while the request runs so a second tap cannot send the code twice; only the
        // error path re-enables it, because success leaves this screen.
        binding.btnActivate.setEnabled(false);
        new AuthRepository(this).activate(code, new ApiCallback<SubscriptionResponse>() {
            @Override public void onSuccess(SubscriptionResponse data) {
                LoginActivity.routeOn(ActivationActivity.this);
            }

            @Override public void onError(String message) {
                binding.btnActivate.setEnabled(true);
                Toast.makeText(ActivationActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
