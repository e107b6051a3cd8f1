/*
 * Entry screen for signed-out users: two buttons start login and registration on top of it, so
 * Back from either returns here.
 */
package com.cyrazo.medical.ui.activity.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.databinding.ActivityWelcomeBinding;

/** Welcome: login or register. */
public class WelcomeActivity extends AppCompatActivity {

    private ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.loginButton.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        binding.registerButton.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }
}
